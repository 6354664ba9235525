#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks every AAR dependency's classes into
# target/classes (test-only AARs into target/test-classes), patches the AAR resources that
# Debian's aapt (API 29) refuses, and makes R and the resource table with aapt.
# Usage: android-build.sh <target dir> <generated sources dir>
set -euo pipefail
cd "$(dirname "$0")"
target=$1
gen=$2
work=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes"

res_args=()
packages=()

# unpack <aar> <classes dir>
unpack() {
    local aar=$1 classes=$2
    local dir=$work/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # <id name="x"/> -> <item type="id" name="x"/>; no format= on android: attrs.
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        # Forward references in layouts: "@id/x" -> "@+id/x".
        find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}

tr ':' '\n' < "$target/aars-main.txt" | sort -u > "$work/main.list"
tr ':' '\n' < "$target/aars-test.txt" | sort -u > "$work/test.list"
while read -r aar; do [ -n "$aar" ] && unpack "$aar" "$target/classes"; done < "$work/main.list"
while read -r aar; do [ -n "$aar" ] && unpack "$aar" "$target/test-classes"; done \
    < <(comm -13 "$work/main.list" "$work/test.list")

# androidx.cardview keeps the committed R.java, whose ids res/values/public.xml pins.
extra=$(printf '%s\n' "${packages[@]}" com.dalvilio.winZipper.officeWork.officereader realize.vocabulary \
    | grep -vx 'androidx.cardview' | sort -u | paste -sd ':')
aapt package -f -m --auto-add-overlay --max-res-version 29 \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res_args[@]}" \
    -J "$gen" --extra-packages "$extra" \
    -F "$target/resources.ap_"
