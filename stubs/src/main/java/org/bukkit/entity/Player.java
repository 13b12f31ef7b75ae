// Stand-in for the Bukkit API: a player, whose messages are printed with the name in front.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
    private final String name;
    public ItemStack itemInHand = new ItemStack(Material.AIR);
    public final Set<String> permissions = new HashSet<>();

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    /**
     * Only granted names count, unlike Bukkit, where ops and plugin.yml defaults also apply.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        super.sendMessage("[" + name + "] " + message);
    }
}
