#!/usr/bin/env python3
"""Copies an AAR's res/ into a folder that Debian's aapt (Android 10's aapt 1) can read: it knows no
<id> or <macro> tag in values, no attribute of a framework newer than its own, and no attribute given
twice in one declare-styleable. Usage: aar_res.py AAR_RES_DIR OUT_DIR FRAMEWORK_ATTRS_FILE"""
import os, re, shutil, sys

src, out, attrs_file = sys.argv[1:4]
known = set(open(attrs_file).read().split())
ANDROID_ATTR = re.compile(r'\s+android:(\w+)="[^"]*"')
NEWER = re.compile(r'-v(\d+)')

def newer_api(folder):
    m = NEWER.search(folder)
    return m and int(m.group(1)) > 29

def strip_unknown(text):
    text = ANDROID_ATTR.sub(lambda m: m.group(0) if m.group(1) in known else '', text)
    # <item name="android:lStar"> in styles; <attr name="android:lStar"/> in a styleable stands as a
    # local attr android_lStar, which gives the same R field (ColorStateListItem_android_lStar)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>\s*',
                  lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)
    text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in known else f'<attr name="android_{m.group(1)}" format="float"/>', text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*/>\s*',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return text

def dedupe_styleables(text):
    def one(m):
        seen, body = set(), []
        for a in re.findall(r'<attr\b[^>]*?/>|<attr\b[^>]*>.*?</attr>', m.group(2), flags=re.S):
            n = re.search(r'name="([^"]+)"', a).group(1)
            if n not in seen:
                seen.add(n)
                body.append(a)
        return m.group(1) + '\n'.join(body) + '</declare-styleable>'
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', one, text, flags=re.S)

# <macro name="m">@color/c</macro>: aapt 1 knows no macros, so each @macro/m reference gets its value
macros = {}
for folder in os.listdir(src):
    if folder.startswith('values'):
        for f in os.listdir(os.path.join(src, folder)):
            text = open(os.path.join(src, folder, f), encoding='utf-8').read()
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))

def expand(text):
    for _ in range(3):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text

for folder in os.listdir(src):
    if newer_api(folder):
        continue
    os.makedirs(os.path.join(out, folder), exist_ok=True)
    for f in os.listdir(os.path.join(src, folder)):
        s, d = os.path.join(src, folder, f), os.path.join(out, folder, f)
        if not f.endswith('.xml'):
            shutil.copy(s, d)
            continue
        text = open(s, encoding='utf-8').read()
        if folder.startswith('values'):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<macro\b.*?</macro>\s*', '', text, flags=re.S)
            text = dedupe_styleables(text)
            text = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>',
                          lambda m: f'<item name="{m.group(1)}" type="dimen" format="float">{int(m.group(2)) / 100}</item>', text)
            text = re.sub(r'<attr format="[^"]*" (name="android:\w+"/>)', r'<attr \1', text)
        else:
            text = text.replace('"@id/', '"@+id/')
        open(d, 'w', encoding='utf-8').write(strip_unknown(expand(text)))
