/*
 * Tests App's command-line output by capturing what App.main prints, both for a file that declares
 * a solution method and for each error path. Source text is written to a temporary file whose path
 * becomes the only argument.
 */
package com.mycompany.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class AppTest {
    private static String run(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // UTF-8 with autoflush, matching the decode below, so non-ASCII names such as naïve
        // compare equal.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            App.main(args);
        } finally {
            // Restoring in finally keeps later tests printing to the real console even when main
            // throws.
            System.setOut(out);
        }
        return buffer.toString("UTF-8");
    }

    private static String runOn(String code) throws Exception {
        Path file = Files.createTempFile("user", ".java");
        file.toFile().deleteOnExit();
        Files.write(file, code.getBytes(StandardCharsets.UTF_8));
        return run(file.toString());
    }

    @Test
    public void reportsSolution() throws Exception {
        String printed = runOn("class A { int solution(int a, String naïve) { return a; } }");
        // The trailing empty string makes the joined text end with a line separator, as after a
        // final println.
        assertEquals(String.join(System.lineSeparator(), "Found method 'solution'.", "Return type: int",
                "Parameters: [int a, String naïve]", ""), printed);
    }

    @Test
    public void reportsErrors() throws Exception {
        // No arguments at all.
        assertTrue(run().startsWith("Please provide a path to the user code file."));
        assertTrue(run("no-such-file.java").startsWith("Error reading the user code from file: no-such-file.java"));
        assertTrue(runOn("class A {").startsWith("Failed to parse the code. Details:"));
        assertTrue(runOn("class A { void other() {} }").startsWith("Method 'solution' not found."));
    }
}
