#!/usr/bin/env python3
"""Writes an R class for each library package, with the entries of the library's R.txt and the ids
that aapt gave them in the app's merged R.txt: python3 library_r.py MERGED_R_TXT OUT_DIR AAR_DIR..."""
import os, re, sys
from collections import defaultdict


def symbols(path):
    for line in open(path, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            yield parts[0], parts[1], parts[2], parts[3].strip()


merged = {(kind, name): (jtype, value) for jtype, kind, name, value in symbols(sys.argv[1])}
packages = defaultdict(dict)
for aar in sys.argv[3:]:
    r_txt, manifest = os.path.join(aar, "R.txt"), os.path.join(aar, "AndroidManifest.xml")
    if not (os.path.isfile(r_txt) and os.path.isfile(manifest)):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    for _, kind, name, _ in symbols(r_txt):
        if (kind, name) in merged:
            packages[package].setdefault(kind, {})[name] = merged[(kind, name)]

for package, kinds in packages.items():
    folder = os.path.join(sys.argv[2], *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as out:
        out.write(f"package {package};\n\npublic final class R {{\n")
        for kind, entries in sorted(kinds.items()):
            out.write(f"    public static final class {kind} {{\n")
            for name, (jtype, value) in sorted(entries.items()):
                out.write(f"        public static {jtype} {name} = {value};\n")
            out.write("    }\n")
        out.write("}\n")
