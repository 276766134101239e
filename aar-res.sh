#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to $AAR_DIR/files, patches their
# resources for aapt v1, and runs aapt once to produce
#   - R.java for the app package and for every AAR package (--extra-packages), and
#   - a binary resource APK (resources.arsc + compiled XML + manifest) that Robolectric loads.
# Called by maven-antrun-plugin; all inputs come in as environment variables:
#   AAR_DIR MANIFEST APP_RES APP_PACKAGE R_DIR RES_APK FRAMEWORK [AAPT] [JAVA_HOME] [JETIFIER_CP]
#   [APP_EXTRA_PACKAGES]
set -euo pipefail
AAPT=${AAPT:-aapt}
JAR="${JAVA_HOME:+$JAVA_HOME/bin/}jar"
JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"
cd "$AAR_DIR"
mkdir -p x "$R_DIR"

# Attributes the framework (-I) declares; android:X attrs of newer APIs (lStar = API 31, ...) are not among them.
[ -s fw-attrs.txt ] || "$AAPT" dump resources "$FRAMEWORK" \
  | sed -n -E 's#.*spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+).*#\1#p' | sort -u > fw-attrs.txt
touch dropped-android-attrs.txt

# Jetifier (what AGP's android.enableJetifier=true does): third-party AARs such as SmartRefreshLayout
# 2.1.0 and ARouter 1.5.2 are compiled against android.support.*; rewrite them to androidx/material.
# JETIFIER_CP = class path of com.android.tools.build.jetifier:jetifier-processor (the pom passes the
# antrun plugin's class path). androidx/material AARs are never jetified (AGP skips them too).
todo=()
for f in files/*.aar; do
  [ -e "$f" ] || continue
  b=$(basename "$f")
  [ -d "x/${b%.aar}" ] && continue
  case "$b" in androidx.*|com.android.support.*|com.google.android.material.*) ;; *) todo+=("$f" "jetified/$b") ;; esac
done
if [ ${#todo[@]} -gt 0 ] && [ -n "${JETIFIER_CP:-}" ]; then
  mkdir -p jetified
  cat > jetified/Jetify.java <<'JAVA'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/** java -cp <jetifier-processor + deps> Jetify.java in1.aar out1.aar [in2 out2 ...] */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        // (config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
        //  stripSignatures, dataBindingVersion), as AGP's JetifyTransform calls it
        Processor processor = Processor.Companion.createProcessor3(
            ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        processor.transform2(files, true, false); // copyUnmodifiedLibsAlso: every output exists afterwards
    }
}
JAVA
  if ! "$JAVA" -cp "$JETIFIER_CP" jetified/Jetify.java "${todo[@]}" > jetified/log.txt 2>&1; then
    cat jetified/log.txt >&2; exit 1
  fi
  echo "jetifier: $(( ${#todo[@]} / 2 )) third-party AARs processed" >&2
elif [ ${#todo[@]} -gt 0 ]; then
  echo "WARNING: JETIFIER_CP not set: AARs compiled against android.support.* stay as they are" >&2
fi

for f in files/*.aar; do
  [ -e "$f" ] || continue
  d="x/$(basename "$f" .aar)"
  [ -d "$d" ] && continue
  mkdir -p "$d"
  src="$PWD/$f"
  [ -f "jetified/$(basename "$f")" ] && src="$PWD/jetified/$(basename "$f")"
  (cd "$d" && "$JAR" xf "$src")
  if [ -d "$d/res" ]; then
    # Resource dirs for API 30+ (color-v31, values-v31, values-v34 in material 1.11) reference framework
    # resources/attrs the API 29 framework-res lacks (@android:color/system_*, android:lStar, ...).
    # Drop them: Robolectric then uses the base resources, as on an API 29 device.
    hi=$(find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
      -regex '.*-v(3[0-9]|[4-9][0-9]|[1-9][0-9]{2,})(-.*)?')
    if [ -n "$hi" ]; then
      echo "$(basename "$d"): dropping API 30+ resource dirs:" $(basename -a $hi) >&2
      rm -rf $hi
    fi
    # aapt2-era syntax that aapt v1 rejects:
    #  <id name="x"/>                         -> <item type="id" name="x"/>
    #  <attr format="float" name="android:alpha"/> inside declare-styleable -> drop the format
    #  <dimen name="x">30%</dimen>            -> <item name="x" type="dimen">30%</item> ("Fraction types not allowed")
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
    # aapt v1 resolves "@id/x" only after "@+id/x" was seen: make every id reference declaring
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    # <macro name="m">value</macro> (aapt2 only, material 1.6+): inline every @macro/m, drop the macros
    macros=$(grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$d/res" || true)
    if [ -n "$macros" ]; then
      printf '%s\n' "$macros" | sed -E -e 's/[\&#]/\\&/g' \
        -e 's@<macro name="([^"]*)">([^<]*)</macro>@s#\@macro/\1([^A-Za-z0-9_.])#\2\\1#g@' > "$d/macros.sed"
      grep -rlE '@macro/' "$d/res" | xargs -r sed -i -E -f "$d/macros.sed"
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<macro name="[^"]*">[^<]*</macro>##g' {} +
    fi
    # android:X attributes the API 29 framework does not know (android:lStar from androidx.core 1.7+, ...):
    #  - android:lStar="v" on <item> of a color state list -> res-auto lStar="v" (ColorStateListInflaterCompat
    #    reads both; which one is set does not matter)
    #  - any other android:X="v" XML attribute is removed
    #  - <attr name="android:X"/> in declare-styleable and <item name="android:X"> in styles are removed;
    #    the R.styleable.S_android_X fields are re-added after aapt (see below)
    unknown=$(grep -rhoE '(android:[A-Za-z0-9_]+=|name="android:[A-Za-z0-9_]+")' "$d/res" \
      | sed -E 's/^name="android:([^"]*)"$/\1/; s/^android:([^=]*)=$/\1/' | sort -u | comm -23 - fw-attrs.txt || true)
    for a in $unknown; do
      echo "$(basename "$d"): dropping unknown framework attr android:$a" >&2
      echo "$a" >> dropped-android-attrs.txt
      files=$(grep -rlE "android:$a\b" "$d/res" || true)
      [ -n "$files" ] || continue
      if [ "$a" = lStar ]; then
        sed -i -E 's#android:lStar="#xmlns:lstar_compat="http://schemas.android.com/apk/res-auto" lstar_compat:lStar="#g' $files
      fi
      sed -i -E \
        -e "s#<attr name=\"android:$a\"[^>]*/>##g" \
        -e "s#<item name=\"android:$a\">[^<]*</item>##g" \
        -e "s#[[:space:]]android:$a=\"[^\"]*\"##g" $files
    done
  fi
done

res_args=()
pkgs=()
for d in x/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$PWD/$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ]; then pkgs+=("$p"); fi
done
# App packages whose code uses an R of its own (colon-separated, APP_EXTRA_PACKAGES) get one too.
extra=$(printf '%s\n' "${pkgs[@]}" $(tr ':' ' ' <<< "${APP_EXTRA_PACKAGES:-}") | sort -u | paste -sd: -)

app_res=()
[ -d "$APP_RES" ] && app_res=(-S "$APP_RES")
# The app's assets (src/main/assets next to res/) go into the same package, where the app reads them.
app_assets=()
[ -d "$APP_RES/../assets" ] && app_assets=(-A "$APP_RES/../assets")

# The app's res/ comes first: with several -S, aapt v1 gives the leftmost the highest priority.
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${app_res[@]}" "${res_args[@]}" "${app_assets[@]}" \
  --extra-packages "$extra" \
  -J "$R_DIR" -F "$RES_APK"
# Compiled AAR code still reads R.styleable.S_android_X for the dropped attrs (androidx.core 1.12:
# ColorStateListItem_android_lStar when SDK_INT >= 31). Re-add each as an alias of the library's own
# S_X index when there is one (same meaning: core declares app:lStar next to android:lStar).
for a in $(sort -u dropped-android-attrs.txt); do
  rs=$(grep -rlE "public static (final )?int [A-Za-z0-9_]+_$a = [0-9]+;" "$R_DIR" || true)
  if [ -z "$rs" ]; then
    echo "WARNING: no styleable declares a library attr '$a'; R.styleable.*_android_$a stay undefined" >&2
    continue
  fi
  for r in $rs; do
    sed -i -E -e "/public static (final )?int [A-Za-z0-9_]+_android_$a = [0-9]+;/d" \
      -e "s#^([[:space:]]*)public static (final )?int ([A-Za-z0-9_]+)_$a = ([0-9]+);#&\n\1public static \2int \3_android_$a = \4;#" "$r"
  done
done

echo "aapt: $(( ${#res_args[@]} / 2 )) AAR res dirs, R classes for $APP_PACKAGE + ${#pkgs[@]} AAR packages"
