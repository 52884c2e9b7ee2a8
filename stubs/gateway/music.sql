-- The gateway stand-in's music list: rows added to a copy of the app's main database, put on its FTP as sd5a.db.
INSERT INTO all_musics VALUES (1,'Rain.mp3'), (2,'Sea.mp3'), (3,'Wind.mp3');
INSERT INTO fav_list_music VALUES (1,'Evening');
INSERT INTO fav_name_music VALUES (1,'Sea.mp3',1);
