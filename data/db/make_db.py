#!/usr/bin/env python3
"""Makes the bundled database hello_hello_lang.db from schema.sql and the <table>.tsv files beside
this script, and cuts it into the seven raw resources hello_hello_lang1..7 that DatabaseHelper joins
again in order. Usage: make_db.py [target]; writes <target>/generated-db/hello_hello_lang.db and
<target>/generated-res/raw/hello_hello_lang1..7.

A .tsv file's first line names its columns; each further line is one row, cells separated by tabs;
an empty or missing cell is NULL. In hhContent.tsv and Sort_data.tsv the column Row is the label's
position in AppStrings.labels: the English text is taken from there (the English column of the file,
where given, is for reading and must match, except in the MENDED rows), so row i of the label list is label i."""
import glob, os, re, sqlite3, sys

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(os.path.dirname(HERE))
APP_STRINGS = os.path.join(ROOT, "src", "main", "java", "app", "audio", "AppStrings.java")
PARTS = 7
# Labels whose AppStrings text contradicts the screen that shows it; the file's English stands for them:
# 259 (word-of-the-day reminder, was the lesson reminder's text), 298-300 (word list tabs F/D/E: the
# single picture, the grid, the list) and 303/304, 328/330 (the Listen and Write practice intros).
MENDED = {259, 298, 299, 300, 303, 304, 328, 330}


def app_labels():
    """The string literals of AppStrings.labels, in order."""
    source = open(APP_STRINGS, encoding="utf-8").read()
    block = re.search(r"\blabels\s*=\s*\w+\.listOf\(new String\[\]\{(.*?)\}\);", source, re.S).group(1)
    escapes = {"n": "\n", "t": "\t", '"': '"', "'": "'", "\\": "\\"}

    def unescape(m):
        e = m.group(1)
        return chr(int(e[1:], 16)) if e[0] == "u" else escapes[e]
    return [re.sub(r"\\(u[0-9a-fA-F]{4}|.)", unescape, s) for s in re.findall(r'"((?:[^"\\]|\\.)*)"', block)]


def read_tsv(path):
    lines = open(path, encoding="utf-8").read().split("\n")
    header = lines[0].split("\t")
    rows = []
    for line in lines[1:]:
        if line.strip() == "":
            continue
        cells = line.split("\t")
        if len(cells) > len(header):
            sys.exit("%s: more cells than columns: %r" % (path, line))
        cells += [""] * (len(header) - len(cells))
        rows.append([c if c != "" else None for c in cells])
    return header, rows


def build(target):
    db_dir = os.path.join(target, "generated-db")
    raw_dir = os.path.join(target, "generated-res", "raw")
    os.makedirs(db_dir, exist_ok=True)
    os.makedirs(raw_dir, exist_ok=True)
    db_file = os.path.join(db_dir, "hello_hello_lang.db")
    if os.path.exists(db_file):
        os.remove(db_file)
    labels = app_labels()
    db = sqlite3.connect(db_file)
    db.executescript(open(os.path.join(HERE, "schema.sql"), encoding="utf-8").read())
    for path in sorted(glob.glob(os.path.join(HERE, "*.tsv"))):
        table = os.path.basename(path)[:-4]
        header, rows = read_tsv(path)
        if "Row" in header:
            r, e = header.index("Row"), header.index("English")
            for row in rows:
                if int(row[r]) in MENDED and row[e] is not None:
                    continue
                label = labels[int(row[r])]
                if row[e] is not None and row[e].strip() != label.strip():
                    sys.exit("%s: row %s is %r in AppStrings.labels" % (path, row[r], label))
                row[e] = label
            header = header[:r] + header[r + 1:]
            rows = [row[:r] + row[r + 1:] for row in rows]
        db.executemany("INSERT INTO %s (%s) VALUES (%s)" % (table, ", ".join(header), ", ".join("?" * len(header))),
                       rows)
    # SQLiteOpenHelper("hello_hello_lang.db", version 1) finds its own version in the copied file.
    db.execute("PRAGMA user_version = 1")
    db.commit()
    db.execute("VACUUM")
    db.close()

    data = open(db_file, "rb").read()
    size, extra = divmod(len(data), PARTS)
    start = 0
    for i in range(PARTS):
        end = start + size + (1 if i < extra else 0)
        with open(os.path.join(raw_dir, "hello_hello_lang%d" % (i + 1)), "wb") as f:
            f.write(data[start:end])
        start = end
    return db_file


if __name__ == "__main__":
    build(sys.argv[1] if len(sys.argv) > 1 else "target")
