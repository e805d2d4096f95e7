/*
 * Reads a Java source file named by the single command-line argument as UTF-8, parses it with
 * JavaParser as a whole compilation unit, and prints the return type and parameters of the first
 * method named "solution". Each failure (wrong argument count, unreadable file, parse problems, no
 * such method) prints a message and ends main without throwing.
 */
package com.mycompany.app;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ParseResult;
import com.github.javaparser.ParseStart;
import com.github.javaparser.Providers;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.MethodDeclaration;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

public class App {
    public static void main(String[] args) {
        // Exactly one argument is accepted; zero or several both stop here.
        if (args.length != 1) {
            System.out.println("Please provide a path to the user code file.");
            return;
        }

        String userCodeFilePath = args[0];
        String userCode = "";
        try {
            userCode = new String(Files.readAllBytes(Path.of(userCodeFilePath)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.out.println("Error reading the user code from file: " + e.getMessage());
            return;
        }

        JavaParser parser = new JavaParser();
        ParseResult<CompilationUnit> result = parser.parse(ParseStart.COMPILATION_UNIT, Providers.provider(userCode));

        // Every reported parse problem is printed before returning, so no search runs on a failed
        // parse.
        if (!result.isSuccessful()) {
            System.out.println("Failed to parse the code. Details:");
            result.getProblems().forEach(problem -> System.out.println(problem.toString()));
            return;
        }

        CompilationUnit cu = result.getResult().orElse(null);
        if (cu == null) {
            System.out.println("CompilationUnit is null.");
            return;
        }

        // findFirst stops at the first match in the tree, so a later method also named "solution",
        // even in another class, is ignored.
        Optional<MethodDeclaration> method = cu.findFirst(MethodDeclaration.class, m -> m.getNameAsString().equals("solution"));
        if (method.isPresent()) {
            MethodDeclaration md = method.get();
            System.out.println("Found method 'solution'.");
            System.out.println("Return type: " + md.getType());
            System.out.println("Parameters: " + md.getParameters());
        } else {
            System.out.println("Method 'solution' not found.");
        }
    }
}
