/*
 * Parses a message header into five ints read by DataConvertUtil.byteArray2Int at offsets 0, 4, 8,
 * 12 and 16, so the array must hold at least 20 bytes.
 */
package i8h.com.i8hh;

public class SmartNodeInfoStruct {
    public int dwMagic ;
    public int dwVersion;

    public int dwId;

    public int dwDataLens;
    public int dwType;

    public SmartNodeInfoStruct(byte[] recv_data)
    {
        dwMagic = DataConvertUtil.byteArray2Int(recv_data, 0);
        dwVersion = DataConvertUtil.byteArray2Int(recv_data,4);
        this.dwId = DataConvertUtil.byteArray2Int(recv_data, 8);
        this.dwDataLens = DataConvertUtil.byteArray2Int(recv_data, 12);
        this.dwType = DataConvertUtil.byteArray2Int(recv_data, 16);
    }
}
