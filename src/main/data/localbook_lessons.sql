-- Library lessons (NavigationClickListener case 4); en and en_autor are encrypted.
-- Built by the build (pom.xml, aapt step) into the asset 'localbook_lessons' with sqlite3.
BEGIN TRANSACTION;
CREATE TABLE "localbook_lessons" ("keyword" INTEGER, "sorting" INTEGER, "en" TEXT, "en_autor" TEXT);
INSERT INTO "localbook_lessons" ("keyword", "sorting", "en", "en_autor") VALUES (1, 1, '03lLzND5CGjTosQEaBdYIQ==', 'daoLEhALZOHaEuA/UJzMNqd59T1wNArG/OaUK9Tta/4AvoQez3jlJGYJsyH9DWxE');
INSERT INTO "localbook_lessons" ("keyword", "sorting", "en", "en_autor") VALUES (2, 2, 'CXc0Ba7AZCrt8lN0pn6Ia27xHzbxxywiapVv+i97AhM=', 'g1Px+xHulHdk1TpTmQcmp+56lv89rwiyrUULauh9xSRVt5vlWrjKmKPqUDdazGnf');
INSERT INTO "localbook_lessons" ("keyword", "sorting", "en", "en_autor") VALUES (3, 3, 'sb/iQTUDkqKBqGUKwEVUYGVD6UQPB2hqLQcecykXqT4=', 'S9v7RFlWhfobyyA3kec/jQ==');
COMMIT;
