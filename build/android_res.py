#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks every AAR on the class path (their classes.jar and libs/*.jar into target/classes, test-only
AARs included), makes the AARs' resources readable by Debian's aapt (v1),
compiles them with the app's src/main/res into the resource APK that Robolectric loads, writes R for
the app package and for each AAR package, and the test_config.properties that points Robolectric at
the merged manifest and the APK.

Usage: android_res.py BASEDIR ANDROID_ALL_JAR
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = 'com.renvenia.android.h.intelligence'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

base = os.path.abspath(sys.argv[1])
android_all = sys.argv[2]
target = os.path.join(base, 'target')
work = os.path.join(target, 'android')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
gen = os.path.join(target, 'generated-sources', 'r')


def read_list(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith('.aar')]


def unzip_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or re.search(r'\.(SF|RSA|DSA)$', n):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(n) as src, open(out, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, 'aars', name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    return out


def unpack_classes(aar_dir, dest_classes):
    for jar in [os.path.join(aar_dir, 'classes.jar')] + glob.glob(os.path.join(aar_dir, 'libs', '*.jar')):
        if os.path.exists(jar):
            unzip_jar(jar, dest_classes)


def drop_stale_outputs(r_txt):
    """Compiled code inlines R ids: when they change, incremental builds must start afresh."""
    stamp = os.path.join(work, 'R.txt.last')
    new = open(r_txt, 'rb').read()
    if os.path.exists(stamp) and open(stamp, 'rb').read() != new:
        for d in ('classes', 'test-classes', 'kotlin-ic', 'maven-status'):
            shutil.rmtree(os.path.join(target, d), ignore_errors=True)
    open(stamp, 'wb').write(new)


# ---- rewrites that aapt v1 needs for resources written for aapt2 ----
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def rewrite_res(res_dir, macros):
    for path in glob.glob(os.path.join(res_dir, '**', '*.xml'), recursive=True):
        text = open(path, encoding='utf-8').read()
        orig = text
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                          r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
            text = MACRO.sub('', text)
        else:
            text = text.replace('"@id/', '"@+id/')
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if text != orig:
            open(path, 'w', encoding='utf-8').write(text)


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
            for m in MACRO.finditer(open(path, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2)
    return macros


# ---- framework attributes newer than framework-res.apk (API 29) ----
def supplement_apk():
    apk = os.path.join(work, 'supplement.apk')
    if os.path.exists(apk):
        return apk
    have = set()
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+)', dump):
        have.add((m.group(1), m.group(2)))
    entries = []
    for kind in ('attr', 'color', 'dimen', 'string', 'bool', 'id', 'drawable', 'integer'):
        out = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$' + kind],
                             capture_output=True, text=True).stdout
        for m in re.finditer(r'public static final int (\w+) = (-?\d+);', out):
            name = m.group(1)
            rtype = kind
            if (rtype, name.replace('_', '.') if kind == 'style' else name) in have or (rtype, name) in have:
                continue
            entries.append((rtype, name, int(m.group(2)) & 0xffffffff))
    values = os.path.join(work, 'supplement', 'res', 'values')
    os.makedirs(values, exist_ok=True)
    placeholder = {'attr': '<attr name="%s" format="reference|color|dimension|string|boolean|integer|float|fraction|flags|enum"/>',
                   'color': '<color name="%s">#000000</color>', 'dimen': '<dimen name="%s">0dp</dimen>',
                   'string': '<string name="%s"></string>', 'bool': '<bool name="%s">false</bool>',
                   'id': '<item type="id" name="%s"/>', 'drawable': '<drawable name="%s">#00000000</drawable>',
                   'integer': '<integer name="%s">0</integer>', 'style': '<style name="%s"/>'}
    with open(os.path.join(values, 'values.xml'), 'w') as f:
        f.write('<resources>\n')
        for rtype, name, _ in entries:
            if rtype == 'attr':
                f.write('<attr name="%s"/>\n' % name)
            else:
                f.write(placeholder[rtype] % (name.replace('_', '.') if rtype == 'style' else name) + '\n')
        f.write('</resources>\n')
    with open(os.path.join(values, 'public.xml'), 'w') as f:
        f.write('<resources>\n')
        for rtype, name, rid in entries:
            n = name.replace('_', '.') if rtype == 'style' else name
            f.write('<public type="%s" name="%s" id="0x%08x"/>\n' % (rtype, n, rid))
        f.write('</resources>\n')
    manifest = os.path.join(work, 'supplement', 'AndroidManifest.xml')
    open(manifest, 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', manifest, '-S', os.path.dirname(values),
                    '-F', apk], check=True, capture_output=True)
    return apk


def aar_package(aar_dir):
    text = open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', text).group(1)


def write_library_r(package, r_txt, ids):
    """R for a library package: the AAR's own R.txt names, with the app's final ids."""
    body = {}
    for line in open(r_txt, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        jtype, rtype, name, _ = parts
        value = ids.get((rtype, name))
        if value is None:
            continue
        body.setdefault(rtype, []).append((jtype, name, value))
    if not body:
        return
    out_dir = os.path.join(gen, *package.split('.'))
    os.makedirs(out_dir, exist_ok=True)
    with open(os.path.join(out_dir, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for rtype, fields in sorted(body.items()):
            f.write('  public static final class %s {\n' % rtype)
            for jtype, name, value in fields:
                f.write('    public static final %s %s = %s;\n' % (jtype, name, value))
            f.write('  }\n')
        f.write('}\n')


def main():
    os.makedirs(work, exist_ok=True)
    main_aars = read_list('main-aars.txt')
    test_aars = [a for a in read_list('test-aars.txt') if a not in main_aars]
    aar_dirs = [unpack(a) for a in main_aars]
    test_aar_dirs = [unpack(a) for a in test_aars]

    res_dirs = [d for d in (os.path.join(x, 'res') for x in aar_dirs) if os.path.isdir(d)]
    stamp = os.path.join(work, 'rewritten')
    if not os.path.exists(stamp):
        macros = collect_macros(res_dirs)
        for d in res_dirs:
            rewrite_res(d, macros)
        open(stamp, 'w').close()

    app_res = os.path.join(base, 'src', 'main', 'res')
    assets = os.path.join(base, 'src', 'main', 'assets')
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(work, 'symbols')
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(work, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-I', supplement_apk(), '-J', gen,
           '--output-text-symbols', symbols, '-F', apk]
    for d in [app_res] + res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    noise = re.compile(r'ResourceType|entry count|Package not found for resource|no default translation|^\s*$')
    for line in (result.stdout + result.stderr).splitlines():
        if not noise.search(line):
            print(line)
    if result.returncode != 0:
        sys.exit('aapt failed')

    drop_stale_outputs(os.path.join(symbols, 'R.txt'))
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    for d in aar_dirs + test_aar_dirs:  # test-only AARs too: kotlinc's test compile does not see test-classes
        unpack_classes(d, classes)

    ids = {}
    for line in open(os.path.join(symbols, 'R.txt'), encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            ids[(parts[1], parts[2])] = parts[3].strip()
    done = {APP_PACKAGE}
    for d in aar_dirs:
        package = aar_package(d)
        r_txt = os.path.join(d, 'R.txt')
        if package not in done and os.path.exists(r_txt):
            write_library_r(package, r_txt, ids)
            done.add(package)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
