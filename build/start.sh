#!/usr/bin/env bash
# The app's start (see README): builds the app and the stand-in server, starts the server on
# 127.0.0.1, points the app's server setting at it and runs the app under Robolectric from the
# launcher activity of the manifest (host/AppStart). An input script (optional, first argument)
# is typed into the screens; each screen is printed, and saved as a PNG under target/screens.
set -euo pipefail
cd "$(dirname "$0")/.."
input=""
if [ $# -gt 0 ]; then input=$(realpath "$1"); fi
mvn -q -f stubs/server/pom.xml package
mkdir -p target && rm -rf target/screens
log=target/standin-server.log
java -jar stubs/server/target/kivi-standin-server.jar "${KIVI_PORT:-0}" > "$log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 100); do grep -q 'listening on' "$log" && break; sleep 0.2; done
url=$(grep -o 'http://127\.0\.0\.1:[0-9]*' "$log" | head -1)
echo "stand-in server at $url (log: $log)"
mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dkivihealth.server="$url" -Dkivihealth.input="$input"
