#!/usr/bin/env bash
# The README's test command: builds the stand-in server (each test starts its own copy on a free
# port of 127.0.0.1), then builds the app and runs its Robolectric tests.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -f stubs/server/pom.xml package
mvn -B test
