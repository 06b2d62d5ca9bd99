#!/usr/bin/env python3
"""Prints a values/public.xml that pins each resource of the app's res/ to the id that the checked-in
R.java files give it, so that aapt builds the resources under the ids the code was compiled with.
Usage: public_ids.py SRC_DIR RES_DIR"""
import os, re, sys
import xml.etree.ElementTree as ET

src, res = sys.argv[1], sys.argv[2]
ids = {}
for top, _, files in os.walk(src):
    if 'R.java' not in files:
        continue
    kind = None
    for line in open(os.path.join(top, 'R.java'), encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and kind != 'styleable':
            ids[(kind, m.group(1))] = hex(int(m.group(2), 0))

TAGS = {'string-array': 'array', 'integer-array': 'array', 'array': 'array'}
defined = {}
if os.path.isdir(res):
    for folder in os.listdir(res):
        kind = folder.split('-')[0]
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if kind != 'values':
                defined[(kind, f.split('.')[0])] = f.split('.')[0]
                if f.endswith('.xml'):
                    for name in re.findall(r'"@\+id/(\w+)"', open(path, encoding='utf-8').read()):
                        defined[('id', name)] = name
                continue
            for el in ET.parse(path).getroot():
                name = el.get('name')
                if name is None:
                    continue
                t = el.get('type') if el.tag == 'item' else TAGS.get(el.tag, el.tag)
                if t == 'declare-styleable':
                    defined.update((('attr', a.get('name')), a.get('name')) for a in el if a.get('name') and ':' not in a.get('name'))
                    continue
                defined[(t, name.replace('.', '_'))] = name

# aapt 1 wants attr as the first type (0x01), where the checked-in R.java files put anim: those two stay unpinned.
UNPINNED = {'anim', 'attr'}

print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
    if (kind, name) in defined and kind not in UNPINNED:
        if kind == 'id':  # aapt 1 takes a public id only when values declare it, not a layout's @+id
            print(f'    <item type="id" name="{name}"/>')
        print(f'    <public type="{kind}" name="{defined[(kind, name)]}" id="{value}"/>')
print('</resources>')
