// Stand-in for Forge's ScreenEvent.Init.Post: posted after a screen initialises, so that listeners add widgets to it.
package net.minecraftforge.client.event;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {

	private final Screen screen;

	public ScreenEvent(Screen screen) {
		this.screen = screen;
	}

	public Screen getScreen() {
		return screen;
	}

	public static class Init {

		public static class Post extends ScreenEvent {

			private final Consumer<GuiEventListener> add;

			public Post(Screen screen, Consumer<GuiEventListener> add) {
				super(screen);
				this.add = add;
			}

			public void addListener(GuiEventListener listener) {
				add.accept(listener);
			}
		}
	}
}
