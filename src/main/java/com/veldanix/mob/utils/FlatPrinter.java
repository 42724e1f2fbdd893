/*
 * Renders a Gson JsonObject as indented text: each object member goes on its own line, two spaces
 * deeper per nesting level, and arrays are printed compactly with scalar elements right-aligned to
 * a common width. The printer method recurses through nested objects and shares one StringBuilder
 * indent, which grows on entry and shrinks on exit. Arrays are handed to printArray, which sizes
 * the column with maxWidth and builds the text with printArrayElements. toString collects
 * everything written to a PrintStream backed by a byte buffer.
 */
package com.veldanix.mob.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.Set;

public class FlatPrinter {
    /**
     * Finds the longest toString length among the elements and recurses into nested arrays, so
     * every level shares one width; objects count by their full JSON text. Example: [1,[22,333]]
     * gives 3.
     */
    private static int maxWidth(JsonArray array) {
        int max = 0;

        for (int i = 0; i < array.size(); i++) {
            int current;
            if (array.get(i).isJsonArray()) {
                current = maxWidth(array.get(i).getAsJsonArray());
            } else {
                current = array.get(i).toString().length();
            }
            if (current > max) max = current;
        }

        return max;
    }

    /**
     * Scalars are left-padded with %Ns, so width 3 turns [1,22] into "[  1, 22]". A nested array
     * or object is followed by a comma, a newline and the align prefix, so the next element starts
     * a new row. An empty array gives "[]".
     */
    private static String printArrayElements(JsonArray array, int width, String align) {
        String res = "[";
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).isJsonArray()) {
                res += printArrayElements(array.get(i).getAsJsonArray(), width, align);
                res += i == array.size() - 1 ? "" : ",\n" + align;
            } else if (array.get(i).isJsonObject()) {
                JsonObject o = array.get(i).getAsJsonObject();
                res += o.toString();
                res += i == array.size() - 1 ? "" : ",\n" + align;
            } else {
                String elem = String.format("%" + width + "s", array.get(i).toString());
                res += elem + (i == array.size() - 1 ? "" : ",");
            }
        }
        return res + "]";
    }

    private static void printArray(String name, JsonArray array, StringBuilder indent, PrintStream out) {
        StringBuilder align = new StringBuilder();
        // The name length plus 5 covers the two quotes, the colon, the space and the "[" printed
        // before the first element, so continued rows line up under that element.
        for (int i = 0; i < name.length() + 5; i++) align.append(" ");
        out.print(printArrayElements(array, maxWidth(array), indent.toString() + align.toString()));
    }

    private static void printer(JsonObject object, StringBuilder indent, PrintStream out) {
        Set<Map.Entry<String, JsonElement>> set = object.entrySet();
        out.println("{");
        int i = 0;
        int size = set.size();
        // The two spaces added here are removed by the two deleteCharAt calls after the loop,
        // which restores the caller's indent before it prints its closing brace.
        indent.append("  ");
        for (Map.Entry<String, JsonElement> o : set) {
            i++;
            String name = o.getKey();
            JsonElement element = o.getValue();
            if (element.isJsonObject()) {
                out.print(indent.toString() + "\"" + name + "\": ");
                printer(element.getAsJsonObject(), indent, out);
                // A nested object ends with "}" and no newline, so the separator and line break
                // are added here.
                out.print(i != size ? ",\n" : "\n");
            } else if (element.isJsonArray()) {
                out.print(indent.toString() + "\"" + name + "\": ");
                printArray(name, element.getAsJsonArray(), indent, out);
                out.println(i == size ? "" : ",");
            } else {
                out.println(indent.toString() + "\"" + name + "\": " + element.toString() + (i == size ? "" : ","));
            }
        }
        indent.deleteCharAt(indent.length() - 1);
        indent.deleteCharAt(indent.length() - 1);
        out.print(indent.toString() + "}");
    }

    public static String toString(JsonObject object) {
        // Without this check printer would emit "{" and "}" on separate lines.
        if (object.entrySet().size() == 0) return "{}";
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(os);
        printer(object, new StringBuilder(), out);
        return os.toString();
    }
}
