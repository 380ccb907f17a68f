#!/usr/bin/env bash
# Finds the files of src/main/java and stubs/ that compile now: compiles, leaves out each file that has an
# error, and again, until the build passes. Usage: build/prune.sh NAME [kt|all]
#   kt  (default): leaves out only failing Kotlin files (their errors: /tmp/prune-NAME/kotlin.log), so
#                  that javac runs and reports every Java error (in /tmp/prune-NAME/javac.log);
#   all: leaves out failing Java files too; the list of files left out is /tmp/prune-NAME/not-built.txt.
# Each NAME builds in its own folder (/tmp/prune-NAME/target), so several can run at once.
set -u
cd "$(dirname "$0")/.."
name=${1:?name} mode=${2:-kt} dir=/tmp/prune-$1
mkdir -p "$dir"; list=$dir/not-built.txt
# Starts from the files left out for good, the head of build/not-built.txt.
sed '/^# Not built yet/q' build/not-built.txt > "$list"; : > "$dir/kotlin.log"
for round in $(seq 1 40); do
  mvn -B -o -q compile -Dbuild.dir="$dir/target" -Dnot.built="$list" > "$dir/build.log" 2>&1 && { echo "passes; left out: $(wc -l < "$list")"; exit 0; }
  bad=$(grep -oE "^\[ERROR\] $dir/target/(main|stubs)-src/[^:]+\.kt" "$dir/build.log" | sed "s|.*main-src/||; s|.*stubs-src/|stubs/|" | sort -u)
  [ -n "$bad" ] && cat "$dir/build.log" >> "$dir/kotlin.log"
  if [ -z "$bad" ]; then
    cp "$dir/build.log" "$dir/javac.log"
    [ "$mode" = all ] || { echo "kotlin passes; javac errors: $(grep -c '^\[ERROR\] /' "$dir/javac.log") in $dir/javac.log"; exit 1; }
    bad=$(grep -oE "^\[ERROR\] $dir/target/(main|stubs)-src/[^:]+\.java" "$dir/build.log" | sed "s|.*main-src/||; s|.*stubs-src/|stubs/|" | sort -u)
    [ -z "$bad" ] && { echo "build fails outside the sources: $dir/build.log"; exit 2; }
    # The files that use a failing file fail next: leave them out at once.
    bad=$(cd "$dir/target" && python3 "$OLDPWD/build/dependents.py" main-src $(printf '%s\n' $bad | grep -v '^stubs/') | cat - <(printf '%s\n' $bad | grep '^stubs/'))
  fi
  echo "round $round: leaving out $(echo "$bad" | wc -l)"
  printf '%s\n' $bad >> "$list"; sort -u -o "$list" "$list"
done
