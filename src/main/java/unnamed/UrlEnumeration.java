/*
 * Enumerates URLs in one of two modes fixed by the constructor. Mode 0 yields a first URL and then
 * each element of a source enumeration. Mode 1 chains a list of enumerations and drains each in
 * turn. current holds the next URL in mode 0 and the pending enumerations in mode 1.
 */
package unnamed;

import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;

public final class UrlEnumeration implements Enumeration {
    public Enumeration source;
    public final int mode;


    public Object current;

    public UrlEnumeration(ArrayList list) {
        this.mode = 1;
        this.current = list;
    }

    public UrlEnumeration(URL url, Enumeration source) {
        this.mode = 0;
        this.current = url;
        this.source = source;
    }


    public final URL nextUrl() {
        switch (this.mode)
        {
            default:
                if (!this.hasMoreElements()) {
                    throw new NoSuchElementException();
                }
                return (URL) this.source.nextElement();
            case 0:
                // No more URLs to look for
                if (this.current == null) {
                    throw new NoSuchElementException();
                }
                try {
                    return (URL) this.current;
                } finally {
                    // The finally block fetches the next URL after the return value is taken, so
                    // current becomes null once the source runs out.
                    this.current = this.source.hasMoreElements() ? (URL) this.source.nextElement() : null;
                }
        }
    }

    @Override
    public boolean hasMoreElements() {
        switch (this.mode)
        {
            default:
                // When the active enumeration is missing or used up, the next one is taken from
                // the front of the list and checked again, so empty enumerations are skipped. An
                // empty list ends the enumeration.
                if (this.source == null || !this.source.hasMoreElements()) {
                    if (!((List) this.current).isEmpty()) {
                        this.source = (Enumeration) ((List) this.current).remove(0);
                        return this.hasMoreElements();
                    }
                    return false;
                }
                break;
            case 0:
                return this.current != null;
        }

        return true;
    }

    @Override
    public Object nextElement() {
        switch (this.mode)
        {
            default:
                return this.nextUrl();
            case 0:
                return this.nextUrl();
        }
    }
}
