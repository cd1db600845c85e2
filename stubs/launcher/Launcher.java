package launcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.opengl.Display;

/**
 * Stand-in for the game and its mod loader starting the mod: loads it as the loader would, then
 * plays the game from commands on standard input, each followed by one game tick.
 */
public class Launcher {
    private static final String HELP = "commands: f11 | esc | alttab | click X Y | draw | config NAME VALUE | tick N | status";
    private static final Minecraft mc = new Minecraft();
    private static Mod mod;

    public static void main(String[] args) throws Exception {
        load();
        System.out.println("Loaded " + mod.name() + " " + mod.version() + "; " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) command(line);
    }

    public static void load() throws Exception {
        Class<?> modClass = Class.forName("com.valletro.BorderlessMod");
        mod = modClass.getAnnotation(Mod.class);
        for (Class<?> cls : new Class<?>[] {modClass, Class.forName("com.valletro.ModConfig")}) {
            if (cls.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(cls);
            if (cls.isAnnotationPresent(Config.class)) ConfigManager.load(cls);
        }
        Object instance = modClass.getConstructor().newInstance();
        // Only the pre-init and init events are sent; the loader also sends a post-init event,
        // which never reaches the mod here.
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent()}) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(instance, event);
                }
            }
        }
    }

    public static void command(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        GuiScreen screen = mc.field_71462_r;
        int ticks = 1;
        try {
            switch (words[0]) {
                case "f11":
                    mc.toggleFullscreen();
                    break;
                case "alttab":
                    if (!mc.field_71474_y.field_82881_y || screen != null) break;
                    // falls through: the pause menu opens as with esc
                case "esc":
                    mc.func_147108_a(screen == null ? new GuiIngameMenu() : null);
                    break;
                case "click":
                    if (screen != null) screen.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    break;
                case "draw":
                    if (screen != null) screen.func_73863_a(0, 0, 0);
                    else System.out.println("no screen open");
                    break;
                case "config":
                    String name = line.trim().substring(6, line.trim().lastIndexOf(' ')).trim();
                    if (ConfigManager.edit(mod.modid(), name, words[words.length - 1])) {
                        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(mod.modid()));
                    } else {
                        System.out.println("no config value named '" + name + "'");
                    }
                    break;
                case "tick":
                    ticks += Integer.parseInt(words[1]);
                    break;
                case "status":
                    System.out.printf("fullscreen=%b option=%b display-fullscreen=%b display=%dx%d pause-on-focus-loss=%b screen=%s%n",
                            mc.func_71372_G(), mc.field_71474_y.field_74353_u, Display.isFullscreen(), mc.width, mc.height,
                            mc.field_71474_y.field_82881_y, screen == null ? "none" : screen.getClass().getSimpleName());
                    break;
                default:
                    System.out.println(HELP);
            }
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            System.out.println(HELP);
        }
        for (int i = 0; i < ticks; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }
}
