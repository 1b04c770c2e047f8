package cn.com.evsano.im.session.audio.codec;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Converts a voice file to a 16-bit mono PCM wav file (what the speech recognizer takes): a wav file gives its
 * samples as they are, any other format is decoded with the platform's MediaCodec.
 */
public final class AudioCodec {
    /** Told how far a conversion went (not used for wav input). */
    public interface Progress {
        void onProgress(float percent);
    }

    private AudioCodec() {
    }

    /** False when the file could not be read or decoded. */
    public static boolean decodeAudioToPCM(String srcPath, String wavPath, Progress progress) {
        try {
            byte[] pcm = isWav(srcPath) ? readPcm(new File(srcPath)) : decode(srcPath);
            if (pcm == null || pcm.length == 0) {
                return false;
            }
            writeWav(wavPath, pcm, sampleRate(srcPath));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isWav(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] head = new byte[12];
            return file.read(head) == 12 && new String(head, 0, 4, "US-ASCII").equals("RIFF")
                    && new String(head, 8, 4, "US-ASCII").equals("WAVE");
        }
    }

    private static int sampleRate(String path) throws IOException {
        if (!isWav(path)) {
            return 16000;
        }
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            file.seek(24);
            return Integer.reverseBytes(file.readInt());
        }
    }

    /** The samples of a wav file's data chunk, or null when it has none. */
    public static byte[] readPcm(File wav) {
        try (RandomAccessFile file = new RandomAccessFile(wav, "r")) {
            long position = 12;
            while (position + 8 <= file.length()) {
                file.seek(position);
                byte[] id = new byte[4];
                file.readFully(id);
                int size = Integer.reverseBytes(file.readInt());
                if (new String(id, "US-ASCII").equals("data")) {
                    byte[] data = new byte[(int) Math.min(size, file.length() - position - 8)];
                    file.readFully(data);
                    return data;
                }
                position += 8 + size + (size & 1);
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    private static byte[] decode(String path) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(path);
            MediaFormat format = extractor.getTrackFormat(0);
            extractor.selectTrack(0);
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        inputDone = size < 0;
                        codec.queueInputBuffer(in, 0, Math.max(size, 0), inputDone ? 0 : extractor.getSampleTime(),
                                inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        extractor.advance();
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outIndex >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(outIndex);
                    byte[] chunk = new byte[info.size];
                    buffer.get(chunk);
                    out.write(chunk);
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            codec.stop();
            return out.toByteArray();
        } finally {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }

    private static void writeWav(String path, byte[] pcm, int sampleRate) throws IOException {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes("US-ASCII")).putInt(36 + pcm.length).put("WAVE".getBytes("US-ASCII"));
        header.put("fmt ".getBytes("US-ASCII")).putInt(16).putShort((short) 1).putShort((short) 1).putInt(sampleRate)
                .putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes("US-ASCII")).putInt(pcm.length);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(header.array());
            out.write(pcm);
        }
    }
}
