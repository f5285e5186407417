// Stand-in for Minecraft's WrittenBookContentComponent; pages are plain strings.
package net.minecraft;

import java.util.List;

public record class_9302(class_9262<String> comp_2419, String comp_2420, List<class_9262<String>> comp_2422) {
    public List<String> method_57525(boolean filtered) {
        return comp_2422.stream().map(page -> page.method_57140(filtered)).toList();
    }
}
