package com.torvodex.yizhida;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Runs the app as its users would, under Robolectric (its host here): the stand-in server, then
 * the launcher activity, then the user steps of a script file, one a line:
 * {@code tap <id>}, {@code tap "text"}, {@code type <id> <text>}, {@code row <id> <n>},
 * {@code back}, {@code wait <ms>} (# starts a comment). After each step it prints the texts on
 * screen and saves a screenshot to target/run/. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("run.script", args[0]);
        }
        Result result = JUnitCore.runClasses(AppRunner.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String script = System.getProperty("run.script");
        if (script == null) {
            return; // run by main only
        }
        List<String> lines = Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8);
        File out = new File("target/run");
        out.mkdirs();
        AppHost host = new AppHost();
        System.out.println("stand-in server on " + host.server.getBaseUrl());
        try {
            host.launch();
            show(host, 0, "start", out);
            int n = 0;
            for (String line : lines) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                step(host, line);
                host.settle(300);
                show(host, ++n, line, out);
            }
        } finally {
            host.close();
        }
    }

    public static void step(AppHost host, String line) {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "tap":
                host.click(find(host, line.substring(4).trim()));
                break;
            case "type":
                // The user's tap on the field gives it the focus before typing.
                EditText typed = (EditText) find(host, w[1]);
                typed.requestFocus();
                typed.setText(w.length > 2 ? w[2] : "");
                break;
            case "row":
                View list = find(host, w[1]);
                if (list instanceof com.handmark.pulltorefresh.library.PullToRefreshBase) {
                    list = ((com.handmark.pulltorefresh.library.PullToRefreshBase<?>) list).getRefreshableView();
                }
                int i = Integer.parseInt(w[2]);
                if (list instanceof AdapterView) {
                    AdapterView<?> av = (AdapterView<?>) list;
                    av.performItemClick(av.getChildAt(i - av.getFirstVisiblePosition()), i, av.getItemIdAtPosition(i));
                } else {
                    ((RecyclerView) list).findViewHolderForAdapterPosition(i).itemView.performClick();
                }
                break;
            case "back":
                host.back();
                break;
            case "wait":
                host.settle(w.length > 1 ? Long.parseLong(w[1]) : 3000);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** A view by its id name, or by the text it shows when the name is quoted. */
    private static View find(AppHost host, String what) {
        View root = host.screen();
        if (what.startsWith("\"")) {
            View v = AppHost.withText(root, what.replace("\"", ""));
            if (v == null) {
                throw new IllegalArgumentException("no view shows " + what);
            }
            return v;
        }
        int id = root.getResources().getIdentifier(what, "id", root.getContext().getPackageName());
        View v = id == 0 ? null : root.findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("no view with id " + what);
        }
        return v;
    }

    private static void show(AppHost host, int n, String step, File dir) throws Exception {
        View screen = host.screen();
        System.out.println("== " + n + ": " + step + "  [" + host.top().getClass().getSimpleName() + "]");
        System.out.print(AppHost.texts(screen));
        if (screen.getWidth() > 0 && screen.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream os = new FileOutputStream(new File(dir, String.format("%02d.png", n)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        }
    }
}
