package unnamed;

import java.io.IOException;

public class ColorFader {
	int state;
	
	private static void readMeshData(ByteMarker marker) {
		
		try {
			int dataType;
			// Type 0 is a byte-counted short list, then shape, count and frame. Type 1 is only the
			// list, and other types read nothing more.
			if((dataType = marker.stream().readByte()) == 0) {
				int size;
				
				short[] shapes = new short[size = marker.stream().readByte()];
				for (int i = 0;i < size;i++) {
					shapes[i] = marker.stream().readShort();
				}
				int shape = marker.stream().readByte();
				int count = marker.stream().readInt();
				short frame = marker.stream().readShort();
				CircularVisualizer.instance().loadSamples(shapes, (byte) shape, count, frame);
				
			} else if(dataType == 1) {	
				int size;
				short[] shapes = new short[size = marker.stream().readByte()];
				for (int i = 0;i < size;i++) {
					shapes[i] = marker.stream().readShort();
				}
				CircularVisualizer.instance().setSlots(shapes);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	private static void readShapeEntry(ByteMarker marker, int cmd)
	{
		try {
			Shape shape;
			// An unknown frame returns after consuming only its index byte, leaving the rest of
			// this command's data unread.
			if((shape = BitStepDecoder.frameAt(marker.stream().readByte())) == null)
				return;
			if(cmd == 10)
				shape.setPosition(marker.stream().readShort(), marker.stream().readShort());
			if(cmd >= 11 && cmd <= 20) // set a shape to a certain set of entries
			{
				int n;
				GameSession[] units = new GameSession[n = marker.stream().readByte()];
				int[] ints = new int[n];
				for (int i = 0;i < n;i++) {
					int ID;
					units[i] = null;
					if((ID = marker.stream().readInt())!= GameSession.visualizer().counter)
						units[i] = Registry.lookup(ID);
					else 
						// the current session's own id refers to the session itself
						units[i] = GameSession.visualizer();
					ints[i] = marker.stream().readInt();
				}
				// cmd 11 to 20 becomes 1 to 10 here, and the trailing byte is read only after all
				// n id/value pairs.
				shape.setEntries(units, ints, (byte) (cmd - 10), (byte) marker.stream().readByte());
			}
			if(cmd == 21) // store two parameters, then finish the shape
			{
				short a,b;
				// The first short goes to paramC and the second to paramA, so swapping these reads
				// would swap the two fields.
				b = marker.stream().readShort();
				a = marker.stream().readShort();
				shape.paramC = b;
				shape.paramA = a;
				shape.finish();
			}
			if(cmd == 23)
			{
				shape.reset();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
}
