#!/bin/bash
# README's start command: builds, then runs the host (stubs/com/garnotor/host/Start), which starts the
# chat-server stand-in (or joins the one that runs) and the app on Robolectric; lines typed on standard
# input are touches. Arguments are Java options, the settings: e.g. -Dchatserver.hosts=60123456789.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED "$@" \
  -cp "target/test-classes:target/classes:$(cat target/classpath)" com.garnotor.host.Start
