#!/usr/bin/env bash
# Android resource + AAR step of the Maven build (run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied every AAR file into target/aar-files/{main,test}/).
#  1. puts each AAR's classes.jar (and libs/*.jar) on the class paths by unpacking it into
#     target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  2. links src/main/res + every AAR's res/ with Debian's aapt (API 29 framework-res.apk),
#     writes target/android/resources.ap_ and R.java for the app and for every library package
#  3. writes com/android/tools/test_config.properties so Robolectric finds the resources
set -euo pipefail
B="$(cd "${1:-.}" && pwd)"; cd "$B"
T="$B/target"; OUT="$T/android"; GEN="$T/generated-sources/aapt"
FRAMEWORK="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "build-android.sh: needs Debian's aapt: apt-get update && apt-get install -y aapt android-framework-res" >&2; exit 1
fi
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/assets" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# 0. unpack each AAR file (copied by maven-dependency-plugin) into target/aars/<scope>/<name>/
for scope in main test; do
  rm -rf "$T/aars/$scope"; mkdir -p "$T/aars/$scope"
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); mkdir -p "$T/aars/$scope/$n"
    (cd "$T/aars/$scope/$n" && jar xf "$f")
  done
done

# 1. AAR classes onto the class paths
unpack_jars() { # $1 = dir of unpacked AARs, $2 = destination class dir
  [ -d "$1" ] || return 0
  local d j
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack_jars "$T/aars/main" "$T/classes"
unpack_jars "$T/aars/test" "$T/test-classes"

# 2a. AARs are built by aapt2; rewrite the few aapt2-only forms of their values files for aapt 1:
#   <id name="x"/>                          -> <item type="id" name="x"/>
#   <attr format="f" name="android:x"/>     -> <attr name="android:x"/>   (format of a framework attr)
for v in "$T"/aars/main/*/res/values*/*.xml; do
  [ -f "$v" ] || continue
  sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    "$v"
done
#   @id/x that is declared later with @+id/x (aapt2 collects ids first, aapt 1 does not) -> @+id/x
find "$T"/aars/main/*/res -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

# 2x. opt-in (API31=strip): drop AAR resource folders for API 31+ (values-v31 ...: they name
#     framework resources aapt's API 29 framework-res.apk lacks), and rename android:lStar
#     (core 1.7+) to a local attr so the styleable field ColorStateListItem_android_lStar survives.
if [ "${API31:-}" = strip ]; then
  find "$T"/aars/main/*/res -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -prune -exec rm -rf {} +
  find "$T"/aars/main/*/res -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#[[:space:]]android:lStar="[^"]*"##g'
fi

# 2b. aapt: app res first (highest priority), then the libraries' res
SARGS=(-S "$B/src/main/res"); PKGS=()
for d in "$T"/aars/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && SARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
  # a library whose R.txt is not empty has classes that use <its package>.R
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$OUT/assets/"
# 2c. aapt 1 aborts ("First type is not attr!") if a type that public.xml does not pin lands below
#     attr. Pin every other type (seen in the AARs' R.txt or as an app res folder) above the highest
#     pinned type id, so that a library upgrade bringing a new type does not break the link.
AUTO="$OUT/auto-public/res"; mkdir -p "$AUTO/values"
PUB="$B/src/main/res/values/public.xml"
if [ -f "$PUB" ]; then
  cat "$T"/aars/main/*/R.txt > "$OUT/libs-R.txt" 2>/dev/null || true
  PINNED=$(sed -n 's/.*type="\([a-z]*\)".*/\1/p' "$PUB" | sort -u)
  NEXT=$(( $(grep -o 'id="0x7f[0-9a-fA-F]\{2\}' "$PUB" | cut -c9-10 | sort -u | tail -1 | sed 's/^/0x/') + 1 ))
  { echo '<resources>'
    for t in $( (awk '{print $2}' "$OUT/libs-R.txt"; ls "$B/src/main/res" | sed 's/-.*//') | sort -u); do
      case "$t" in styleable|values|style) continue;; esac
      echo "$PINNED" | grep -qx "$t" && continue
      n=$(awk -v t="$t" '$2==t && !n {n=$3} END {print n}' "$OUT/libs-R.txt")
      [ -z "$n" ] && n=$(find "$B/src/main/res" -path "*/$t*/*" -type f | sort | sed -n '1s#.*/##; 1s/\..*//p')
      [ -z "$n" ] && continue
      printf '  <public type="%s" name="%s" id="0x7f%02x0000"/>\n' "$t" "$n" "$NEXT"; NEXT=$((NEXT+1))
    done
    echo '</resources>'; } > "$AUTO/values/public-auto.xml"
  SARGS=(-S "$AUTO" "${SARGS[@]}")
fi

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$B/src/main/AndroidManifest.xml" "${SARGS[@]}" \
  -I "$FRAMEWORK" --extra-packages "$EXTRA" \
  -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT"
cp "$B/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
# the app's R stays the checked-in R.java (one copy per class)
rm -f "$GEN/com/solbetor/myfield/R.java"

# 3. Robolectric: the keys Android's Gradle plugin writes for includeAndroidResources
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
