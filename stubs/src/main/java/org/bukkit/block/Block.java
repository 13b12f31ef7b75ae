// Stand-in for the Bukkit API: a block of the stand-in server's one world, AIR where nothing is placed.
package org.bukkit.block;

import java.util.Arrays;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private final int x, y, z;

    public Block(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public List<Integer> key() {
        return Arrays.asList(x, y, z);
    }

    public Material getType() {
        return Bukkit.getServer().world.getOrDefault(key(), Material.AIR);
    }

    public Location getLocation() {
        return new Location(x, y, z);
    }
}
