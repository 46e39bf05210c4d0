#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AARs that Maven resolved on the
# class path and links the app's and the AARs' resources with Debian's aapt into target/app.apk and
# R sources, following ../shared/BUILD-NOTES.md. Library resources are mended in copies only.
set -euo pipefail
T=target
rm -rf "$T/aar" "$T/res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res" "$T/generated-sources/r" "$T/classes"

# The app's own resources: aapt v1 knows no res/navigation, so graphs go under xml/.
cp -r src/main/res "$T/res/app"
if [ -d "$T/res/app/navigation" ]; then
  mv "$T/res/app/navigation" "$T/res/app/xml"
  grep -rl '@navigation/' "$T/res/app" | xargs sed -i 's#@navigation/#@xml/#g'
fi

resdirs=(-S "$T/res/app")
packages=()
n=0
while read -r aar; do
  [ -n "$aar" ] || continue
  n=$((n + 1)); dir="$T/aar/$n"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  case "$aar" in *pictureselector*) continue ;; esac # ToastUtils needs none of its resources
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 wants <item type="id"> and knows no android:lStar (API 31).
    { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g'
    { grep -rl 'android:lStar' "$dir/res" || true; } | xargs -r sed -i -E \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float|reference"/>#g' \
      -e 's#android:lStar=#android_lStar=#g'
    resdirs+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done < <(tr ':' '\n' < "$T/aar.txt")

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/app.apk"
