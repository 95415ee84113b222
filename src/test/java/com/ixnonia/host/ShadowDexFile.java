/*
 * Robolectric shadow for DexFile. Code that lists the app's dex entries gets the compiled classes
 * of this build instead. The constructor and close do nothing; only entries does any work, and it
 * walks the class output again on every call.
 */
package com.ixnonia.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import dalvik.system.DexFile;

/** The device's part that Robolectric lacks: the app's dex lists the classes the build put in target/classes. */
@Implements(DexFile.class)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        // The path is relative to the working directory, so tests have to run from the directory
        // that holds target/classes.
        Path root = Paths.get("target/classes");
        try (Stream<Path> files = Files.walk(root)) {
            // For example, target/classes/com/a/B.class becomes com.a.B, and a nested class keeps
            // its $ name, as in com.a.B$C. The list is collected before the walk's stream is
            // closed.
            return Collections.enumeration(files.map(p -> root.relativize(p).toString())
                    .filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - 6).replace('/', '.'))
                    .collect(Collectors.toList()));
        }
    }

    @Implementation
    protected void close() {
    }
}
