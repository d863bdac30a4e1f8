-- Own database of material 1 (WordListLoader); text, interpretation and example are encrypted.
-- Built by the build (pom.xml, aapt step) into the asset 'banking_terms.db' with sqlite3.
BEGIN TRANSACTION;
CREATE TABLE "banking_terms" ("keyword" INTEGER, "text" TEXT, "interpretation" TEXT, "example" TEXT);
INSERT INTO "banking_terms" ("keyword", "text", "interpretation", "example") VALUES (1, '4dKj3UdLlJCLq4mbpPhUQg==', 'cNXoiU2Jmsxrn6UZ83xJFeLJPriXdU01jInP8wd6/0xfpeKl9SolC+5EaeOz1/9F5Ade2cesTtfDA0VhFlwc/YsRSrZT3uz+GW6RKzuK5VY=', 'Rnv1sBG1SqUIZu6JX7B6zE/EU4Uk7kL3DsbK0Qgoi7zY1FudRLGXssvaPkbkr9gn');
INSERT INTO "banking_terms" ("keyword", "text", "interpretation", "example") VALUES (2, '739nSvjtOiLQt4ul1kLYhw==', 'h51REei1e2ucB8A5DIQ4fEm7rAixj1kr1rMyo0e6447gqPHNDA4g9Vi6BRBbW1nZTl07v6ZVGdx+qoBXuX7ZUlrR7ocJKeSDb40JhAivtLWkd6f4en92PZOAoPUYN6uX', 'zkI432ynOZKV/HO6F/74yKj+iR+yYdi/soJsE2pttFo9XuY0s9QLLDRc7A2Bv2zi');
INSERT INTO "banking_terms" ("keyword", "text", "interpretation", "example") VALUES (3, 'na+efGYRlDHSmLInSYP91g==', 'v0MOGLPSUJUMRW3mLX22JXo7T6gqoiLCBB5QAU3EcFxjRIl6b/F9jyZpDTpuVsL8/7SBHEHshO6N5fJuT0Vuwg==', 'YvgPOzqMrDncNlDDyj3J7cAsR4cW1CYS6kWowiFxa8/HdfoZw4KHG3fNa8xQrkzP');
INSERT INTO "banking_terms" ("keyword", "text", "interpretation", "example") VALUES (4, 'jsocpLECFvGUZKlTyZTlAw==', 'egZ7FUJZqOxZmVf9gTZSqDVuEkXfyX1wZWlp1qkAV099H+v8Z3wMUH2WzmHkrDbD', 'TczV0tsARR3C3NQpmGyzK6k9OQn5nhao2v8Obbm62NcxzPBkGUuA2EpLHSfsbbmZ');
INSERT INTO "banking_terms" ("keyword", "text", "interpretation", "example") VALUES (5, 'oJaScnDcP0ooUjkPsS2Jfg==', 'Zb7Hdk9mioUk3kcusY4eo9fRrtd5iP7isyvIYBSh3XwtEtnsQXcDRoSUhO3ypbNiPAYEo9wV6RAJP7Q+lNZAR3BFNwIVY8ec/9642veIl9Y=', '4naNIGPAZWGH1SWdSc4p9RSl0q768beFa+cQ9gQUeWK5YRczYP7FCE8YJpl6FBtR');
INSERT INTO "banking_terms" ("keyword", "text", "interpretation", "example") VALUES (6, 'gVk9QIlOHluzo/43x66+dA==', 'i2GjLPlbALS+cbtqON3vheKKT6g0rDq+ee9YbwXFz1HHWXOROCsj4RKKVRaY3KMnCxZG8hxNBjLOx8Yw49RBiw==', 'z6C2foXM4OaihLUowMc6DewQWIfcd2u92zFnSZA38ZI=');
INSERT INTO "banking_terms" ("keyword", "text", "interpretation", "example") VALUES (7, 'Grkeu3YZTlZd7Gj2ii3Vqg==', 'AciMBcjVwqK1tVIyImL3NGVK6tM3ZZfB8NJMhGKyQaCUSkvC3bsFTXmD75iEurF6C3Te/X38QqPFDPQ9NPoPOA==', 'S9v7RFlWhfobyyA3kec/jQ==');
INSERT INTO "banking_terms" ("keyword", "text", "interpretation", "example") VALUES (8, '5OnKBwxprUJcHZb+Sm153A==', 'ilbj6oG3VbwLGfdMp1iA7l4h5Vja1Z7PZxo9S5eV4n8VfmAYVxqoEX/kn0vQDyTGaq1yYiVywA9APTbXfVP5Hw==', 'oGHDxjkd4cu8aENof9duQlm4FHKFWQp6L4MgimnKmaSfXCi7JqKeT+rHmde4B6EwQl0V6isN8pbO8VT7VZvk4A==');
COMMIT;
