-- The workout content database (FemaleDatabase, Room schema version 5): female-database.mysql is made
-- from this file by the build (tools/android-res.sh). Schema and identity hash as FemaleDatabase_Impl states them.
PRAGMA user_version = 5;

CREATE TABLE IF NOT EXISTS `exercise_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preview_url` TEXT NOT NULL, `video_url` TEXT NOT NULL, `short_name` TEXT NOT NULL, `exercise_type_id` INTEGER NOT NULL, FOREIGN KEY(`exercise_type_id`) REFERENCES `exercise_type_table`(`e_t_id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_table_short_name` ON `exercise_table` (`short_name`);
CREATE TABLE IF NOT EXISTS `exercise_translation_entity` (`t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, `lang` TEXT NOT NULL, FOREIGN KEY(`parent_id`) REFERENCES `exercise_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_translation_entity_parent_id_lang` ON `exercise_translation_entity` (`parent_id`, `lang`);
CREATE INDEX IF NOT EXISTS `index_exercise_translation_entity_lang_t_id` ON `exercise_translation_entity` (`lang`, `t_id`);
CREATE TABLE IF NOT EXISTS `workout_entity` (`w_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `repeats` TEXT NOT NULL, `exercise_id` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `day` INTEGER NOT NULL, FOREIGN KEY(`exercise_id`) REFERENCES `exercise_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`program_id`) REFERENCES `program_table`(`p_id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE UNIQUE INDEX IF NOT EXISTS `index_workout_entity_sequence_day_program_id` ON `workout_entity` (`sequence`, `day`, `program_id`);
CREATE TABLE IF NOT EXISTS `program_table` (`p_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_name` TEXT NOT NULL);
CREATE UNIQUE INDEX IF NOT EXISTS `index_program_table_program_name` ON `program_table` (`program_name`);
CREATE TABLE IF NOT EXISTS `exercise_type_table` (`e_t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_name` TEXT NOT NULL);
CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_type_table_type_name` ON `exercise_type_table` (`type_name`);
CREATE TABLE IF NOT EXISTS `exercise_type_translation_table` (`e_t_t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `translation_exercise_name` TEXT NOT NULL, `e_t_lang` TEXT NOT NULL, `type_id` INTEGER NOT NULL, FOREIGN KEY(`type_id`) REFERENCES `exercise_type_table`(`e_t_id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_type_translation_table_e_t_lang_type_id` ON `exercise_type_translation_table` (`e_t_lang`, `type_id`);
CREATE INDEX IF NOT EXISTS `index_exercise_type_translation_table_type_id` ON `exercise_type_translation_table` (`type_id`);
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da92fa70c601f413cab69e4d5c6f126a');

INSERT INTO exercise_type_table (e_t_id, type_name) VALUES (1, 'abs'), (2, 'stretching');
INSERT INTO exercise_type_translation_table (translation_exercise_name, e_t_lang, type_id) VALUES ('Abs', 'en', 1), ('Пресс', 'ru', 1), ('Stretching', 'en', 2), ('Растяжка', 'ru', 2);
INSERT INTO exercise_table (id, preview_url, video_url, short_name, exercise_type_id) VALUES
  (1, 'crunches.jpg', 'crunches.mp4', 'crunches', 1),
  (2, 'plank.jpg', 'plank.mp4', 'plank', 1),
  (3, 'leg_raises.jpg', 'leg_raises.mp4', 'leg_raises', 1),
  (4, 'bicycle_crunches.jpg', 'bicycle_crunches.mp4', 'bicycle_crunches', 1),
  (5, 'mountain_climbers.jpg', 'mountain_climbers.mp4', 'mountain_climbers', 1),
  (6, 'cobra_stretch.jpg', 'cobra_stretch.mp4', 'cobra_stretch', 2);
INSERT INTO exercise_translation_entity (name, description, parent_id, lang) VALUES
  ('Crunches', 'Lie on your back with knees bent, lift your shoulders towards your knees and lower them slowly.', 1, 'en'),
  ('Скручивания', 'Лягте на спину, согните колени, поднимайте плечи к коленям и медленно опускайте.', 1, 'ru'),
  ('Plank', 'Hold your body straight on forearms and toes, tighten your belly.', 2, 'en'),
  ('Планка', 'Держите тело прямым на предплечьях и носках, напрягите живот.', 2, 'ru'),
  ('Leg raises', 'Lie on your back, raise straight legs to 90 degrees and lower them without touching the floor.', 3, 'en'),
  ('Подъёмы ног', 'Лёжа на спине, поднимайте прямые ноги до 90 градусов и опускайте, не касаясь пола.', 3, 'ru'),
  ('Bicycle crunches', 'Bring the opposite elbow to the knee, switching sides as if pedalling.', 4, 'en'),
  ('Велосипед', 'Тяните локоть к противоположному колену, меняя стороны, как при езде на велосипеде.', 4, 'ru'),
  ('Mountain climbers', 'From a high plank, drive your knees to your chest one after the other.', 5, 'en'),
  ('Альпинист', 'Из упора лёжа по очереди подтягивайте колени к груди.', 5, 'ru'),
  ('Cobra stretch', 'Lie on your belly, push up with your hands and stretch your abs.', 6, 'en'),
  ('Растяжка «кобра»', 'Лёжа на животе, поднимите корпус на руках и растяните мышцы пресса.', 6, 'ru');
INSERT INTO program_table (p_id, program_name) VALUES (1, 'beginner_abs'), (2, 'intermediate_abs'), (3, 'advanced_abs');
INSERT INTO workout_entity (repeats, exercise_id, program_id, sequence, day) VALUES
  ('{"from":10,"repeatType":"REPEATS","sets":0,"to":0}', 1, 1, 0, 0),
  ('{"from":20,"repeatType":"TIME","sets":0,"to":0}', 2, 1, 1, 0),
  ('{"from":10,"repeatType":"REPEATS","sets":0,"to":0}', 3, 1, 2, 0),
  ('{"from":20,"repeatType":"TIME","sets":0,"to":0}', 6, 1, 3, 0),
  ('{"from":10,"repeatType":"REPEATS","sets":0,"to":0}', 4, 1, 0, 1),
  ('{"from":20,"repeatType":"TIME","sets":0,"to":0}', 5, 1, 1, 1),
  ('{"from":10,"repeatType":"REPEATS","sets":0,"to":0}', 1, 1, 2, 1),
  ('{"from":20,"repeatType":"TIME","sets":0,"to":0}', 6, 1, 3, 1),
  ('{"from":10,"repeatType":"REPEATS","sets":0,"to":0}', 3, 1, 0, 2),
  ('{"from":20,"repeatType":"TIME","sets":0,"to":0}', 2, 1, 1, 2),
  ('{"from":10,"repeatType":"REPEATS","sets":0,"to":0}', 4, 1, 2, 2),
  ('{"from":20,"repeatType":"TIME","sets":0,"to":0}', 6, 1, 3, 2),
  ('{"from":14,"repeatType":"REPEATS","sets":0,"to":0}', 1, 2, 0, 0),
  ('{"from":30,"repeatType":"TIME","sets":0,"to":0}', 2, 2, 1, 0),
  ('{"from":14,"repeatType":"REPEATS","sets":0,"to":0}', 3, 2, 2, 0),
  ('{"from":30,"repeatType":"TIME","sets":0,"to":0}', 6, 2, 3, 0),
  ('{"from":14,"repeatType":"REPEATS","sets":0,"to":0}', 4, 2, 0, 1),
  ('{"from":30,"repeatType":"TIME","sets":0,"to":0}', 5, 2, 1, 1),
  ('{"from":14,"repeatType":"REPEATS","sets":0,"to":0}', 1, 2, 2, 1),
  ('{"from":30,"repeatType":"TIME","sets":0,"to":0}', 6, 2, 3, 1),
  ('{"from":14,"repeatType":"REPEATS","sets":0,"to":0}', 3, 2, 0, 2),
  ('{"from":30,"repeatType":"TIME","sets":0,"to":0}', 2, 2, 1, 2),
  ('{"from":14,"repeatType":"REPEATS","sets":0,"to":0}', 4, 2, 2, 2),
  ('{"from":30,"repeatType":"TIME","sets":0,"to":0}', 6, 2, 3, 2),
  ('{"from":18,"repeatType":"REPEATS","sets":0,"to":0}', 1, 3, 0, 0),
  ('{"from":40,"repeatType":"TIME","sets":0,"to":0}', 2, 3, 1, 0),
  ('{"from":18,"repeatType":"REPEATS","sets":0,"to":0}', 3, 3, 2, 0),
  ('{"from":40,"repeatType":"TIME","sets":0,"to":0}', 6, 3, 3, 0),
  ('{"from":18,"repeatType":"REPEATS","sets":0,"to":0}', 4, 3, 0, 1),
  ('{"from":40,"repeatType":"TIME","sets":0,"to":0}', 5, 3, 1, 1),
  ('{"from":18,"repeatType":"REPEATS","sets":0,"to":0}', 1, 3, 2, 1),
  ('{"from":40,"repeatType":"TIME","sets":0,"to":0}', 6, 3, 3, 1),
  ('{"from":18,"repeatType":"REPEATS","sets":0,"to":0}', 3, 3, 0, 2),
  ('{"from":40,"repeatType":"TIME","sets":0,"to":0}', 2, 3, 1, 2),
  ('{"from":18,"repeatType":"REPEATS","sets":0,"to":0}', 4, 3, 2, 2),
  ('{"from":40,"repeatType":"TIME","sets":0,"to":0}', 6, 3, 3, 2);

-- The other languages the app offers (app.core.LanguageOption) show the English text.
WITH other(lang) AS (VALUES ('es'), ('pt'), ('fr'), ('de'), ('it'), ('in'), ('tr'), ('ms'), ('iw'), ('hi'), ('ja'), ('ko'), ('pl'), ('ar'), ('zh'), ('nl'), ('da'), ('nb'), ('vi'), ('th'), ('bn'))
INSERT INTO exercise_type_translation_table (translation_exercise_name, e_t_lang, type_id)
  SELECT translation_exercise_name, other.lang, type_id FROM exercise_type_translation_table, other WHERE e_t_lang = 'en';
WITH other(lang) AS (VALUES ('es'), ('pt'), ('fr'), ('de'), ('it'), ('in'), ('tr'), ('ms'), ('iw'), ('hi'), ('ja'), ('ko'), ('pl'), ('ar'), ('zh'), ('nl'), ('da'), ('nb'), ('vi'), ('th'), ('bn'))
INSERT INTO exercise_translation_entity (name, description, parent_id, lang)
  SELECT name, description, parent_id, other.lang FROM exercise_translation_entity, other WHERE exercise_translation_entity.lang = 'en';
