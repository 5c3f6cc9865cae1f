#!/bin/bash
# README's start command: builds, then runs the host (stubs/com/garnotor/host/Start), which starts the
# chat-server stand-in (or joins the one that runs) and the app on Robolectric; lines typed on standard
# input are touches. Arguments are Java options, the settings: e.g. -Dchatserver.hosts=60123456789.
set -euo pipefail
cd "$(dirname "$0")/.."
port=$(printf '%s\n' "$@" | sed -n 's/^-Dchatserver.port=//p'); port=${port:-8765}
# a second device uses the build of the device that runs: building again would change the files under it
if ! (exec 3<>/dev/tcp/localhost/"$port") 2>/dev/null; then
  mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath < /dev/null
fi
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED "$@" \
  -cp "target/test-classes:target/classes:$(cat target/classpath)" com.garnotor.host.Start
