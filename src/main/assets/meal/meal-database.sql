-- The meal database's content (com.elrono.show.meal.database.MealDatabase, "meal-database"):
-- storage.MealDatabaseSeed runs these statements once, when Room creates the database. The tables
-- are Room's (MealDatabase_Impl); statements end with ';' and text values hold none.
--   product_table             a product shown as a meal (p_image_url is loaded by Glide)
--   product_translation_table its name per language (p_t_lang: 'en', 'ru'; the app's other languages copy 'en')
--   schedule_table            a product on a day (s_daily 1 = Monday .. 7 = Sunday) of a plan
--                             (s_week_schedule = schedule.WeekSchedule.value) and week (s_week)

INSERT INTO product_table (p_id, p_image_url, p_short_name) VALUES
  (1, 'meal/oatmeal.jpg', 'oatmeal'),
  (2, 'meal/omelette.jpg', 'omelette'),
  (3, 'meal/greek_yogurt.jpg', 'greek_yogurt'),
  (4, 'meal/cottage_cheese.jpg', 'cottage_cheese'),
  (5, 'meal/buckwheat.jpg', 'buckwheat'),
  (6, 'meal/chicken_salad.jpg', 'chicken_salad'),
  (7, 'meal/baked_salmon.jpg', 'baked_salmon'),
  (8, 'meal/turkey_rice.jpg', 'turkey_rice'),
  (9, 'meal/lentil_soup.jpg', 'lentil_soup'),
  (10, 'meal/beef_stew.jpg', 'beef_stew'),
  (11, 'meal/tuna_sandwich.jpg', 'tuna_sandwich'),
  (12, 'meal/vegetable_pasta.jpg', 'vegetable_pasta'),
  (13, 'meal/shrimp_salad.jpg', 'shrimp_salad'),
  (14, 'meal/chicken_soup.jpg', 'chicken_soup');

INSERT INTO product_translation_table (p_t_product_id, p_t_lang, p_t_name) VALUES
  (1, 'en', 'Oatmeal with berries'),
  (1, 'ru', 'Овсянка с ягодами'),
  (2, 'en', 'Vegetable omelette'),
  (2, 'ru', 'Омлет с овощами'),
  (3, 'en', 'Greek yogurt with nuts'),
  (3, 'ru', 'Греческий йогурт с орехами'),
  (4, 'en', 'Cottage cheese with fruit'),
  (4, 'ru', 'Творог с фруктами'),
  (5, 'en', 'Buckwheat with mushrooms'),
  (5, 'ru', 'Гречка с грибами'),
  (6, 'en', 'Chicken salad'),
  (6, 'ru', 'Салат с курицей'),
  (7, 'en', 'Baked salmon with vegetables'),
  (7, 'ru', 'Запечённый лосось с овощами'),
  (8, 'en', 'Turkey with brown rice'),
  (8, 'ru', 'Индейка с бурым рисом'),
  (9, 'en', 'Lentil soup'),
  (9, 'ru', 'Чечевичный суп'),
  (10, 'en', 'Beef stew with vegetables'),
  (10, 'ru', 'Говядина, тушённая с овощами'),
  (11, 'en', 'Whole-grain tuna sandwich'),
  (11, 'ru', 'Сэндвич с тунцом'),
  (12, 'en', 'Whole-wheat pasta with vegetables'),
  (12, 'ru', 'Паста с овощами'),
  (13, 'en', 'Shrimp and avocado salad'),
  (13, 'ru', 'Салат с креветками и авокадо'),
  (14, 'en', 'Chicken soup'),
  (14, 'ru', 'Куриный суп');

-- Plan 1 (WeekSchedule.PLAN_1), week 1
INSERT INTO schedule_table (s_week_schedule, s_week, s_daily, s_product_id) VALUES
  (1, 1, 1, 1), (1, 1, 1, 6),  -- Monday: oatmeal, chicken_salad
  (1, 1, 2, 2), (1, 1, 2, 9),  -- Tuesday: omelette, lentil_soup
  (1, 1, 3, 3), (1, 1, 3, 7),  -- Wednesday: greek_yogurt, baked_salmon
  (1, 1, 4, 4), (1, 1, 4, 8),  -- Thursday: cottage_cheese, turkey_rice
  (1, 1, 5, 1), (1, 1, 5, 10),  -- Friday: oatmeal, beef_stew
  (1, 1, 6, 2), (1, 1, 6, 12),  -- Saturday: omelette, vegetable_pasta
  (1, 1, 7, 3), (1, 1, 7, 14);  -- Sunday: greek_yogurt, chicken_soup

-- Plan 2 (WeekSchedule.PLAN_2), week 1
INSERT INTO schedule_table (s_week_schedule, s_week, s_daily, s_product_id) VALUES
  (2, 1, 1, 4), (2, 1, 1, 5),  -- Monday: cottage_cheese, buckwheat
  (2, 1, 2, 3), (2, 1, 2, 13),  -- Tuesday: greek_yogurt, shrimp_salad
  (2, 1, 3, 1), (2, 1, 3, 14),  -- Wednesday: oatmeal, chicken_soup
  (2, 1, 4, 2), (2, 1, 4, 7),  -- Thursday: omelette, baked_salmon
  (2, 1, 5, 4), (2, 1, 5, 11),  -- Friday: cottage_cheese, tuna_sandwich
  (2, 1, 6, 1), (2, 1, 6, 8),  -- Saturday: oatmeal, turkey_rice
  (2, 1, 7, 2), (2, 1, 7, 9);  -- Sunday: omelette, lentil_soup

-- Plan 3 (WeekSchedule.PLAN_3), week 1
INSERT INTO schedule_table (s_week_schedule, s_week, s_daily, s_product_id) VALUES
  (3, 1, 1, 2), (3, 1, 1, 7),  -- Monday: omelette, baked_salmon
  (3, 1, 2, 1), (3, 1, 2, 10),  -- Tuesday: oatmeal, beef_stew
  (3, 1, 3, 4), (3, 1, 3, 13),  -- Wednesday: cottage_cheese, shrimp_salad
  (3, 1, 4, 3), (3, 1, 4, 5),  -- Thursday: greek_yogurt, buckwheat
  (3, 1, 5, 2), (3, 1, 5, 6),  -- Friday: omelette, chicken_salad
  (3, 1, 6, 1), (3, 1, 6, 11),  -- Saturday: oatmeal, tuna_sandwich
  (3, 1, 7, 4), (3, 1, 7, 12);  -- Sunday: cottage_cheese, vegetable_pasta

-- The other languages the app offers (app.core.LanguageOption) show the English names.
WITH other(lang) AS (VALUES ('es'), ('pt'), ('fr'), ('de'), ('it'), ('in'), ('tr'), ('ms'), ('iw'), ('hi'), ('ja'), ('ko'), ('pl'), ('ar'), ('zh'), ('nl'), ('da'), ('nb'), ('vi'), ('th'), ('bn'))
INSERT INTO product_translation_table (p_t_product_id, p_t_lang, p_t_name)
  SELECT p_t_product_id, other.lang, p_t_name FROM product_translation_table, other WHERE p_t_lang = 'en';
