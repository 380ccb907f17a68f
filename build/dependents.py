#!/usr/bin/env python3
"""Prints the given source files (paths under ROOT) and every file under ROOT that names them,
directly or through others: by import, by full name, or by simple name within the same package.
Usage: dependents.py ROOT FILE..."""
import os
import re
import sys

root, start = sys.argv[1], sys.argv[2:]
texts, names = {}, {}
for folder, _, files in os.walk(root):
    for f in files:
        if f.endswith(('.java', '.kt')):
            path = os.path.relpath(os.path.join(folder, f), root)
            text = open(os.path.join(folder, f), errors='ignore').read()
            m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
            texts[path] = (m.group(1) if m else '', set(re.findall(r'[\w.]+', text)))
            names[path] = os.path.splitext(f)[0]


def users(path):
    pkg, name = texts[path][0] if path in texts else '', names.get(path, os.path.splitext(os.path.basename(path))[0])
    full = (pkg + '.' if pkg else '') + name
    for other, (opkg, words) in texts.items():
        if other != path and (full in words or any(w.startswith(full + '.') for w in words)
                              or (opkg == pkg and name in words)):
            yield other


seen, todo = set(), list(start)
while todo:
    p = todo.pop()
    if p not in seen:
        seen.add(p)
        todo.extend(u for u in users(p) if u not in seen)
print('\n'.join(sorted(seen)))
