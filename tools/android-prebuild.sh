#!/usr/bin/env bash
# Android pre-build step for a Maven-only build (no Gradle). Run by exec-maven-plugin in generate-sources.
#  0. jetify the non-androidx AARs (tools/Jetify.java, jetifier-processor copied to target/jetifier)
#  1. unpack the AARs that maven-dependency-plugin copied to target/aar-files/{main,all}/ into target/aars/<group>.<artifact>/
#  2. aapt (Debian's aapt v1, framework API 29): R.java for the app and every main AAR package + target/robolectric/resources.ap_
#  3. unzip each AAR's classes.jar and libs/*.jar: main AARs into target/classes, test-only AARs into target/test-classes
# Usage: tools/android-prebuild.sh <basedir>
set -euo pipefail
cd "${1:-.}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
T=$(realpath -m --relative-to=. "${2:-target}")
mkdir -p $T/aars $T/classes $T/test-classes $T/robolectric

unpack() { # $1 = .aar file -> prints the unpacked dir
  local f="$1" d="$T/aars/$(basename "$1" .aar)"
  if [ ! -f "$d/.stamp" ] || [ "$f" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$f")
    # aapt v1 does not know aapt2's short form <id name="x"/> (lifecycle >= 2.3, savedstate >= 1.1 use it)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$d/.stamp"
  fi
  echo "$d"
}
extract_classes() { # $1 = unpacked aar dir, $2 = destination classes dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$2" && jar xf "$OLDPWD/$j")
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

# jetify every non-androidx main AAR (android.support.* -> androidx.*, classes, layouts, manifest), once per change
mkdir -p $T/aar-files/jetified
JET_ARGS=()
for f in $(ls $T/aar-files/main/*.aar 2>/dev/null); do
  case "$(basename "$f")" in androidx.*) continue;; esac
  out=$T/aar-files/jetified/$(basename "$f")
  if [ ! -f "$out" ] || [ "$f" -nt "$out" ]; then JET_ARGS+=("$f" "$out"); fi
done
if [ ${#JET_ARGS[@]} -gt 0 ]; then
  java -cp "$T/jetifier/*" tools/Jetify.java "${JET_ARGS[@]}" 2>&1 | grep -v '^Note:' || true
  for ((i = 1; i < ${#JET_ARGS[@]}; i += 2)); do [ -f "${JET_ARGS[$i]}" ] || { echo "jetifier wrote no ${JET_ARGS[$i]}" >&2; exit 1; }; done
fi
main_aar() { # the jetified copy of a main AAR if there is one
  local j=$T/aar-files/jetified/$(basename "$1"); [ -f "$j" ] && echo "$j" || echo "$1"
}

RES_ARGS=(-S src/main/res)
PKGS=()
MAIN_NAMES=" "
for f in $(ls $T/aar-files/main/*.aar 2>/dev/null | sort); do
  d=$(unpack "$(main_aar "$f")"); MAIN_NAMES+="$(basename "$f") "
  extract_classes "$d" $T/classes
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done
for f in $(ls $T/aar-files/all/*.aar 2>/dev/null | sort); do
  case "$MAIN_NAMES" in *" $(basename "$f") "*) continue;; esac
  d=$(unpack "$f"); extract_classes "$d" $T/test-classes      # test-only AAR (androidx.test, ...)
done

rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
EXTRA=""
[ ${#PKGS[@]} -gt 0 ] && EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r ${EXTRA:+--extra-packages "$EXTRA"} \
  -F $T/robolectric/resources.ap_
echo "android-prebuild: $(( ${#RES_ARGS[@]} / 2 )) res dirs, ${#PKGS[@]} AAR packages"
