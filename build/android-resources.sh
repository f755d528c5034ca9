#!/usr/bin/env bash
# Build step run by maven-antrun-plugin (generate-sources): unzips each AAR that the build
# depends on, puts its classes on the class path, and makes R (and R2) with aapt from the
# app's resources and the AARs' resources. Arguments: <project dir> <build dir>.
set -euo pipefail
base=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk
# Own packages that use R; R2 is a copy of R under that name.
own_r=(cn.alvezo.im.app cn.alvezo.im.app.account cn.alvezo.im.app.chat cn.alvezo.im.app.dynamic
    cn.alvezo.im.app.message cn.alvezo.im.app.message.model cn.alvezo.im.app.room
    cn.alvezo.im.app.room.model cn.alvezo.app.eden cn.alvezo.library.picture.preview
    cn.alvezo.library.resource cn.alvezo.library.widget cn.valdevia.library.refresh
    cn.valdevia.library.picture)
own_r2=(cn.alvezo.im.app.room)

rm -rf "$out/generated-sources/r" # no stale R or R2 of a package no longer listed
mkdir -p "$out/classes" "$out/aar-test-classes" "$out/aar" "$out/generated-sources/r"

unpack() { # <aar> <classes dir>
    local name dir
    name=$(basename "$1" .aar)
    dir=$out/aar/$name
    if [ ! -f "$dir/.unpacked" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -qo "$1" -d "$dir"
        touch "$dir/.unpacked"
    fi
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    fi
}

res_args=()
packages=()
for aar in "$out"/aars/*.aar; do
    unpack "$aar" "$out/classes"
    dir=$out/aar/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for aar in "$out"/test-aars/*.aar; do
    [ -f "$out/aars/$(basename "$aar")" ] || unpack "$aar" "$out/aar-test-classes"
done

extra=$(IFS=:; echo "${packages[*]}:${own_r[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" \
    -J "$out/generated-sources/r" \
    -F "$out/resources.ap_" \
    --extra-packages "$extra"

for pkg in "${own_r2[@]}"; do
    dir=$out/generated-sources/r/${pkg//.//}
    sed 's/\bclass R\b/class R2/' "$dir/R.java" > "$dir/R2.java"
done

# Robolectric reads its resources and manifest from here.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=cn.alvezo.im.app
PROPS
