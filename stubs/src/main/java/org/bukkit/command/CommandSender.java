// Stand-in for the Bukkit API: who runs a command; the console prints its messages as they are.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {
    public void sendMessage(String message) {
        Bukkit.getServer().out.println(message);
    }
}
