// Stand-in for Minecraft's TagKey, holding the ids of its members.
package net.minecraft.tags;

import java.util.Set;

public record TagKey(Set<String> members) {
}
