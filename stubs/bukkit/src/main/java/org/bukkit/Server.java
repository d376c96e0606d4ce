// Stand-in for a Minecraft server: it loads the plugins, reads console lines and prints what players see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    /**
     * Always one world named world, while Bukkit lists every loaded world.
     */
    private final List<World> worlds = Collections.singletonList(new World("world"));
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender("CONSOLE");

    /** Started from the server folder: loads every jar in plugins/. */
    public static void main(String[] args) throws Exception {
        List<URL> jars = new ArrayList<URL>();
        File[] files = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : files == null ? new File[0] : files) {
            jars.add(jar.toURI().toURL());
        }
        ClassLoader loader = new URLClassLoader(jars.toArray(new URL[0]), Server.class.getClassLoader());
        run(new File("."), loader, new InputStreamReader(System.in));
    }

    /** Enables each plugin whose plugin.yml the loader finds, then runs console lines until stop. */
    public static void run(File folder, ClassLoader loader, Reader input) throws Exception {
        Server server = new Server();
        Bukkit.server = server;
        server.console.setOp(true);
        // Plugins enable in the order the loader lists plugin.yml files, with no depend ordering
        // as in Bukkit; a plugin.yml with no commands section makes run throw, where Bukkit
        // accepts it.
        for (URL description : Collections.list(loader.getResources("plugin.yml"))) {
            YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(description.openStream()));
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getString("main")).getConstructor().newInstance();
            plugin.init(server, yml.getString("name"), new File(folder, "plugins/" + yml.getString("name")), description);
            for (String command : yml.getConfigurationSection("commands").getKeys(false)) {
                server.commands.put(command.toLowerCase(), new PluginCommand(plugin));
            }
            server.pluginManager.enablePlugin(plugin);
            System.out.println("Enabled " + plugin.getName());
        }
        BufferedReader lines = new BufferedReader(input);
        for (String line = lines.readLine(); line != null && !line.trim().equals("stop"); line = lines.readLine()) {
            try {
                server.console(line.trim());
            } catch (Throwable e) {
                e.printStackTrace(System.out);
            }
        }
    }

    /**
     * Reads test-script lines, which Bukkit has no form of: join, op, move and tick drive the fake
     * world, "Name:" runs a command as that player, and any other line runs as the console.
     */
    private void console(String line) {
        String[] words = line.split(" +");
        Player player = words.length > 1 ? Bukkit.getPlayer(words[1]) : null;
        if (line.isEmpty()) {
            return;
        } else if (words[0].equals("join")) {
            player = new Player(words[1], new InetSocketAddress(words[2], 25565), new Location(worlds.get(0), 0, 64, 0));
            players.put(words[1].toLowerCase(), player);
            System.out.println(player.getName() + " joined with UUID " + player.getUniqueId());
        } else if (words[0].equals("op")) {
            player.setOp(true);
        } else if (words[0].equals("move")) {
            player.location = new Location(worlds.get(0), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        } else if (words[0].equals("tick")) {
            scheduler.tick(Integer.parseInt(words[1]));
        } else if (words[0].endsWith(":")) {
            dispatchCommand(Bukkit.getPlayer(words[0].substring(0, words[0].length() - 1)), line.substring(words[0].length()).trim());
        } else {
            dispatchCommand(console, line);
        }
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public List<World> getWorlds() {
        return worlds;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
