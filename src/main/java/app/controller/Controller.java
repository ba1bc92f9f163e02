/*
 * One interface for two kinds of push: a list or a single string.
 */
package app.controller;

import java.util.List;

/** Takes pushed lists and texts. */
public interface Controller {
    void pushList(List list);

    void pushText(String text);
}
