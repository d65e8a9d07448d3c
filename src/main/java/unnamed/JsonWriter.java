/*
 * Streaming JSON writer contract; each call returns a writer, so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface JsonWriter {

  JsonWriter writeName(String name) throws IOException;

  JsonWriter writeBoolean(boolean value) throws IOException;

}
