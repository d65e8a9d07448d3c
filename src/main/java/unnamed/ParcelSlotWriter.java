/*
 * Reads and writes a Parcel as a run of slots, each headed by an int size and an int key followed
 * by its data. writeKey lays down headers and fills in the previous slot's size once the next one
 * starts; seekKey walks headers between startPosition and endPosition; copy opens a nested writer
 * bounded by the current slot. position and currentKey carry the scan state from one seekKey call
 * to the next.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public final class ParcelSlotWriter extends VersionedSerializer {
   public final Parcel parcel;
   public final int startPosition;
   public final int endPosition;
   public final String prefix;
   /**
    * Offset of the next unread header; seekKey advances it by each slot's size.
    */
   public int position;
   /**
    * Maps each written key to the parcel offset of its header, so its size can be patched later.
    */
   public final SparseIntArray indexByPosition = new SparseIntArray();
   public int currentIndex = -1;
   public int currentKey = -1;

   public ParcelSlotWriter(Parcel parcel) {
      this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
   }

   public ParcelSlotWriter(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap variables, ArrayMap functions, ArrayMap parameters) {
      super(variables, functions, parameters);
      this.parcel = parcel;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.position = startPosition;
      this.prefix = prefix;
   }

   @Override
   public final boolean seekKey(int key) {
      while(this.position < this.endPosition) {
         if (this.currentKey == key) {
            return true;
         }

         // Keys are compared as decimal strings, so currentKey 2 stops a search for 10 because "2"
         // sorts after "10"; the starting -1 never stops a search.
         if (String.valueOf(this.currentKey).compareTo(String.valueOf(key)) > 0) {
            return false;
         }

         this.parcel.setDataPosition(this.position);
         int size = this.parcel.readInt();
         this.currentKey = this.parcel.readInt();
         // The size counts from the header's start, so adding it lands on the next header, while
         // the parcel is left just after this slot's header, at its data.
         this.position += size;
      }

      return this.currentKey == key;
   }

   @Override
   public final void writeKey(int key) {
      if (this.currentIndex >= 0) {
         int posIndex = this.indexByPosition.get(this.currentIndex);
         int cursor = this.parcel.dataPosition();
         this.parcel.setDataPosition(posIndex);
         // Backpatches the previous slot: a header at 100 with the cursor at 140 gets size 40,
         // then the cursor is restored so writing continues where it was.
         this.parcel.writeInt(cursor - posIndex);
         this.parcel.setDataPosition(cursor);
      }

      this.currentIndex = key;
      this.indexByPosition.put(key, this.parcel.dataPosition());
      // Writes 0 as a placeholder size until the next writeKey patches it.
      this.parcel.writeInt(0);
      this.parcel.writeInt(key);
   }

   @Override
   public final ParcelSlotWriter copy() {
      // Starts at the current parcel position and ends at endPosition when nothing has been read
      // yet, otherwise at position, the end of the slot last read; the prefix gains two spaces and
      // the maps are shared.
      return new ParcelSlotWriter(this.parcel, this.parcel.dataPosition(),
            this.position == this.startPosition ? this.endPosition : this.position,
            HashUtils.concat(new StringBuilder(), this.prefix, "  "), this.variables, this.functions, this.parameters);
   }
}
