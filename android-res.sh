#!/usr/bin/env bash
# android-res.sh TARGET_DIR FRAMEWORK_RES_APK
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to
# TARGET_DIR/aar/*.aar (main) and TARGET_DIR/aar-test/*.aar (test scope).
#  0. unzips each AAR to TARGET_DIR/aar/<artifactId>-<version>/
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class path: unzipped into target/classes
#     (target/test-classes for test-scope AARs)
#  2. patches the three aapt2-only constructs found in the chosen AARs so that aapt v1 accepts them
#  3. runs aapt v1: app res first, then every AAR res (left-most -S wins), one final R class per package
#     (app + every AAR with a non-empty R.txt, via --extra-packages), and a resource apk for Robolectric
set -euo pipefail
target=$1
framework=$2
main=$(cd "$(dirname "$0")" && pwd)/src/main
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes" "$gen"

# 0. unzip the AARs (once)
for f in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
  [ -f "$f" ] || continue
  d=${f%.aar}
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
done

# 1. AAR classes
unjar() {  # $1 = unpacked AAR dir, $2 = class output dir
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
stamp=$target/classes/.aar-classes
if [ ! -f "$stamp" ] || [ -n "$(find "$target"/aar "$target"/aar-test -maxdepth 1 -name '*.aar' -newer "$stamp" 2>/dev/null)" ]; then
  for d in "$target"/aar/*/; do unjar "$d" "$target/classes"; done
  for d in "$target"/aar-test/*/; do [ -d "$d" ] && unjar "$d" "$target/test-classes"; done
  touch "$stamp"
fi

# 2 + 3. resources
res=(-S "$main/res")
pkgs=()
for d in "$target"/aar/*/; do
  d=${d%/}
  # the old support library is there for swipy's classes only; its res clashes with androidx core's
  case $d in */support-compat-*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax -> aapt v1 syntax (in our unpacked copy, never in ~/.m2):
    #   <id name="x"/> (lifecycle 2.3, savedstate 1.1)        -> <item type="id" name="x"/>
    #   <attr format=".." name="android:x"/> in a styleable   -> <attr name="android:x"/> (constraintlayout 2.x)
    #   forward references "@id/x" in layouts (material 1.3+) -> "@+id/x"
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$framework" \
  -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"
