#!/bin/sh
# Run by exec-maven-plugin in generate-sources (see pom.xml): the build compiles a copy of src/main/java
# (target/src/main/java) without the first-commit files that tools/left-out.txt still names (one path per
# line, relative to src/main/java; '#' starts a comment). A file leaves that list once it compiles.
set -eu
BASEDIR=${BASEDIR:-$(pwd)}
OUT=${TARGET:-$BASEDIR/target}/src/main/java
rm -rf "$OUT"
mkdir -p "$OUT"
cp -al "$BASEDIR/src/main/java/." "$OUT/" 2>/dev/null || cp -R "$BASEDIR/src/main/java/." "$OUT/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASEDIR/tools/left-out.txt" | while IFS= read -r f; do
  if [ -n "$f" ]; then rm -f "$OUT/$f"; fi
done
echo "select-sources.sh: $(find "$OUT" -name '*.java' -o -name '*.kt' | wc -l) source files in the build"
