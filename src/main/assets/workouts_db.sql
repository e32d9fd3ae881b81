-- The old exercise database (ExercisesDb, Room schema version 3), which the old-data migration reads:
-- workouts_db.mysql is made from this file by the build (tools/android-res.sh). Schema and identity hash as ExercisesDb_Impl states them.
PRAGMA user_version = 3;

CREATE TABLE IF NOT EXISTS `ExerciseDto` (`id` INTEGER NOT NULL, `is_time` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `video_uri` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `ExerciseTranslationDto` (`id` INTEGER NOT NULL, `language` TEXT NOT NULL, `name` TEXT NOT NULL, `instruction` TEXT NOT NULL, `translationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`id`) REFERENCES `ExerciseDto`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE TABLE IF NOT EXISTS `TrainingDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `training` INTEGER NOT NULL, `level` INTEGER NOT NULL, `day` INTEGER NOT NULL, `exercise` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `repeating` INTEGER NOT NULL, FOREIGN KEY(`exercise`) REFERENCES `ExerciseDto`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE TABLE IF NOT EXISTS `MuscleCategoryDto` (`id` INTEGER NOT NULL, `category` INTEGER NOT NULL, `language` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `MuscleGroupsDto` (`id` INTEGER NOT NULL, `exercise` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`exercise`) REFERENCES `ExerciseDto`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f9580667aa8e360812d3a60b03e4858');

INSERT INTO ExerciseDto (id, is_time, image_url, video_uri) VALUES
  (1, 0, 'crunches.jpg', 'crunches.mp4'),
  (2, 1, 'plank.jpg', 'plank.mp4'),
  (3, 0, 'leg_raises.jpg', 'leg_raises.mp4'),
  (4, 0, 'bicycle_crunches.jpg', 'bicycle_crunches.mp4'),
  (5, 1, 'mountain_climbers.jpg', 'mountain_climbers.mp4'),
  (6, 1, 'cobra_stretch.jpg', 'cobra_stretch.mp4');
INSERT INTO ExerciseTranslationDto (id, language, name, instruction) VALUES
  (1, 'en', 'Crunches', 'Lie on your back with knees bent, lift your shoulders towards your knees and lower them slowly.'),
  (1, 'ru', 'Скручивания', 'Лягте на спину, согните колени, поднимайте плечи к коленям и медленно опускайте.'),
  (2, 'en', 'Plank', 'Hold your body straight on forearms and toes, tighten your belly.'),
  (2, 'ru', 'Планка', 'Держите тело прямым на предплечьях и носках, напрягите живот.'),
  (3, 'en', 'Leg raises', 'Lie on your back, raise straight legs to 90 degrees and lower them without touching the floor.'),
  (3, 'ru', 'Подъёмы ног', 'Лёжа на спине, поднимайте прямые ноги до 90 градусов и опускайте, не касаясь пола.'),
  (4, 'en', 'Bicycle crunches', 'Bring the opposite elbow to the knee, switching sides as if pedalling.'),
  (4, 'ru', 'Велосипед', 'Тяните локоть к противоположному колену, меняя стороны, как при езде на велосипеде.'),
  (5, 'en', 'Mountain climbers', 'From a high plank, drive your knees to your chest one after the other.'),
  (5, 'ru', 'Альпинист', 'Из упора лёжа по очереди подтягивайте колени к груди.'),
  (6, 'en', 'Cobra stretch', 'Lie on your belly, push up with your hands and stretch your abs.'),
  (6, 'ru', 'Растяжка «кобра»', 'Лёжа на животе, поднимите корпус на руках и растяните мышцы пресса.');
INSERT INTO MuscleCategoryDto (id, category, language, name) VALUES (1, 0, 'en', 'Abs'), (2, 0, 'ru', 'Пресс'), (3, 1, 'en', 'Stretching'), (4, 1, 'ru', 'Растяжка');
INSERT INTO MuscleGroupsDto (id, exercise, category) VALUES (1, 1, 0), (2, 2, 0), (3, 3, 0), (4, 4, 0), (5, 5, 0), (6, 6, 1);
INSERT INTO TrainingDto (training, level, day, exercise, sequence, repeating) VALUES
  (0, 0, 0, 1, 0, 10),
  (0, 0, 0, 2, 1, 20),
  (0, 0, 0, 3, 2, 10),
  (0, 0, 0, 6, 3, 20),
  (0, 0, 1, 4, 0, 10),
  (0, 0, 1, 5, 1, 20),
  (0, 0, 1, 1, 2, 10),
  (0, 0, 1, 6, 3, 20),
  (0, 0, 2, 3, 0, 10),
  (0, 0, 2, 2, 1, 20),
  (0, 0, 2, 4, 2, 10),
  (0, 0, 2, 6, 3, 20),
  (0, 1, 0, 1, 0, 14),
  (0, 1, 0, 2, 1, 30),
  (0, 1, 0, 3, 2, 14),
  (0, 1, 0, 6, 3, 30),
  (0, 1, 1, 4, 0, 14),
  (0, 1, 1, 5, 1, 30),
  (0, 1, 1, 1, 2, 14),
  (0, 1, 1, 6, 3, 30),
  (0, 1, 2, 3, 0, 14),
  (0, 1, 2, 2, 1, 30),
  (0, 1, 2, 4, 2, 14),
  (0, 1, 2, 6, 3, 30),
  (0, 2, 0, 1, 0, 18),
  (0, 2, 0, 2, 1, 40),
  (0, 2, 0, 3, 2, 18),
  (0, 2, 0, 6, 3, 40),
  (0, 2, 1, 4, 0, 18),
  (0, 2, 1, 5, 1, 40),
  (0, 2, 1, 1, 2, 18),
  (0, 2, 1, 6, 3, 40),
  (0, 2, 2, 3, 0, 18),
  (0, 2, 2, 2, 1, 40),
  (0, 2, 2, 4, 2, 18),
  (0, 2, 2, 6, 3, 40);

-- The other languages the app offers (app.core.LanguageOption) show the English text.
WITH other(lang) AS (VALUES ('es'), ('pt'), ('fr'), ('de'), ('it'), ('in'), ('tr'), ('ms'), ('iw'), ('hi'), ('ja'), ('ko'), ('pl'), ('ar'), ('zh'), ('nl'), ('da'), ('nb'), ('vi'), ('th'), ('bn'))
INSERT INTO ExerciseTranslationDto (id, language, name, instruction)
  SELECT id, other.lang, name, instruction FROM ExerciseTranslationDto, other WHERE language = 'en';
