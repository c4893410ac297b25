# Packs src/main/res at the ids in R.java, then runs the tests.
set -e
mvn -q test-compile dependency:copy-dependencies
rm -rf target/res
cp -r src/main/res target/res
awk 'BEGIN{print "<resources>"} / class [a-z]/{t=$5} / int /{n=$4; if(t=="style")sub("_",".",n); sub(";","",$6)
print "<public type=\""t"\" name=\""n"\" id=\""$6"\"/>"} END{print "</resources>"}' src/main/java/tf/monochrome/music/R.java >target/res/values/public.xml
aapt p -f -M src/main/AndroidManifest.xml -S target/res -I target/dependency/android-all-*.jar -F target/res.apk
cd target/test-classes
jar xf ../dependency/monitor-*.aar classes.jar
jar xf classes.jar
cd ../..
mvn test
