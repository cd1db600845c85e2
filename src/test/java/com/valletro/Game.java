package com.valletro;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/** Starts the launcher in its own JVM in a game directory, types the commands and returns what it printed. */
final class Game {
    static List<String> play(File dir, String... commands) throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "launcher.Launcher").directory(dir).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write((String.join("\n", commands) + "\n").getBytes(StandardCharsets.UTF_8));
        }
        List<String> out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))
                .lines().collect(Collectors.toList());
        assertEquals(String.join("\n", out), 0, process.waitFor());
        return out;
    }

    /** The lines that the status command printed. */
    static List<String> statuses(List<String> out) {
        return out.stream().filter(line -> line.startsWith("fullscreen=")).collect(Collectors.toList());
    }
}
