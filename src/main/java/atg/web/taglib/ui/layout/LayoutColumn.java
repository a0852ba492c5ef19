package atg.web.taglib.ui.layout;

/** A column of a layout: it gives its children no layout type of its own. */
public class LayoutColumn extends LayoutContainer {
}
