#!/usr/bin/env python3
import os, re, sys
# Adds to the error list every built source that imports a class whose file is out of the build,
# repeated until nothing more is added (such a file cannot compile either).
src, listed = sys.argv[1], sys.argv[2]
out = set(l.strip() for l in open(listed) if l.strip() and not l.startswith('#'))
files = []
for root, _, names in os.walk(src):
    for n in names:
        if n.endswith(('.java', '.kt')):
            files.append(os.path.join(root, n))
imports = {}
for f in files:
    rel = os.path.relpath(f, '.')
    try:
        text = open(f, encoding='utf-8', errors='replace').read()
    except OSError:
        continue
    imports[rel] = set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', text, re.M))
def fqn(rel):
    p = rel[len(src) + 1:].rsplit('.', 1)[0]
    return p.replace('/', '.')
provided = {fqn(r) for r in imports if r not in out}
while True:
    gone = {fqn(r) for r in out} - provided
    added = set()
    for rel, imps in imports.items():
        if rel in out:
            continue
        for i in imps:
            parts = i.split('.')
            if any('.'.join(parts[:k]) in gone for k in range(2, len(parts) + 1)):
                added.add(rel)
                break
    if not added:
        break
    out |= added
    provided -= {fqn(r) for r in added}
for r in sorted(out):
    print(r)
