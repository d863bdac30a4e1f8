-- Materials list (WordLoader); en, base and table are encrypted.
-- Built by the build (pom.xml, aapt step) into the asset 'materials' with sqlite3.
BEGIN TRANSACTION;
CREATE TABLE "materials" ("keyword" INTEGER, "en" TEXT, "base" TEXT, "table" TEXT, "column_1" INTEGER, "column_2" INTEGER, "column_3" INTEGER);
INSERT INTO "materials" ("keyword", "en", "base", "table", "column_1", "column_2", "column_3") VALUES (1, 'EwbupyqmyqBjtgvCoJQcMKY4Hx1VPKTRRatyqzEYkCw=', 'ktD7fxpLMpN4/Oaoe+jwAQ==', 'ktD7fxpLMpN4/Oaoe+jwAQ==', 1, 1, 1);
INSERT INTO "materials" ("keyword", "en", "base", "table", "column_1", "column_2", "column_3") VALUES (2, 'Sl71hd5bd50N2LXMQkvaTe2es60i6htIdQXz2JnVnaQ=', 'XIk5vNAg9dezS+v1DBLDJNuu+NnpV9/Ro7Po1ZNc7XI=', 'XIk5vNAg9dezS+v1DBLDJNuu+NnpV9/Ro7Po1ZNc7XI=', 1, 1, 1);
INSERT INTO "materials" ("keyword", "en", "base", "table", "column_1", "column_2", "column_3") VALUES (3, 'EO8Qg/t8uCBHIxfT6dYAtg==', '0KL7wVVNaur+HZVxw+tHKA==', '0KL7wVVNaur+HZVxw+tHKA==', 1, 1, 0);
COMMIT;
