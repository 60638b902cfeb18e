#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt against the AARs Maven copied into target/aar:
# unpacks each AAR, makes its resources readable for aapt v1, writes R.java for the app and every
# library package, and puts each AAR's classes on the compile and test classpath (target/classes).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
resdirs=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$aar" .aar)"
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
  # Kotlin finds an AAR's top-level functions (e.g. viewModelScope) only through its .kotlin_module
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*'; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 rewrites: <id name/> as items, no repeated attrs or android: formats in a
    # declare-styleable, and forward @id references in layouts
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e '
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{ my ($o,$b,$c)=($1,$2,$3); my %s;
        $b =~ s/<attr\b([^>]*?)\s+format="[^"]*"([^>]*name="android:)/<attr$1$2/g;
        $b =~ s/(<attr\b[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"/$1/g;
        $b =~ s/<attr\b[^>]*name="([^"]+)"[^>]*\/>\s*/$s{$1}++ ? "" : $&/ge; "$o$b$c" }gse' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    resdirs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# the test-only AARs (Robolectric's androidx.test monitor) give their classes to the tests
mkdir -p "$T/test-classes"
for aar in "$T"/aar-test/*.aar; do
  [ -f "$aar" ] && unzip -p "$aar" classes.jar > "$T/test.jar" && unzip -qo "$T/test.jar" -d "$T/test-classes" -x 'META-INF/*' 2>/dev/null || true
done
rm -f "$T/test.jar"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${resdirs[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.talrilor.kivihealth
P
