#!/usr/bin/env bash
# Does the Android Gradle plugin's part for Maven: unpacks the AARs that maven-dependency-plugin
# copied to target/aars, puts their classes on the class path (target/classes, test AARs in
# target/test-classes), patches their resources so Debian's aapt1 (framework API 29) can link them,
# and runs aapt: R.java for the app and every library package into target/generated-sources/r, and
# the resource apk (with assets) that Robolectric reads into target/resources.apk.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
work=$target/aar
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/tmp"

unpack() { # $1 = aar, $2 = class output dir
  local dir=$work/$(basename "$1" .aar)
  mkdir -p "$dir"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-classes"; done

# Patch the libraries' resources for aapt1 (see shared build notes).
python3 - "$work" <<'EOF'
import os, re, sys, glob, shutil
work = sys.argv[1]
macros = {}
for f in glob.glob(work + '/*/res/values/*.xml'):
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
        macros[name] = value
for res in glob.glob(work + '/*/res'):
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for f in glob.glob(res + '/**/*.xml', recursive=True):
        s = t = open(f).read()
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r'\1', s)
        s = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', s)
        s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        s = re.sub(r'\s(?:android|app):lStar="[^"]*"', '', s)
        s = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        if '/layout' in f:
            s = s.replace('"@id/', '"@+id/')
        if s != t:
            open(f, 'w').write(s)
EOF

res_args=()
packages=()
for dir in "$work"/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
packages+=(androidx.databinding.library.baseAdapters)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.apk"
