// Stand-in for the file library, which no registry serves.
package com.kathline.library.content;

/** How the file selector opens: its own screens at filePath (empty: the storage root) or the system picker. */
public class ZFileConfiguration {
    private int maxLength = 9;
    private String maxLengthStr = "最多可选9个文件";
    private String[] mimeTypes;
    private boolean useSystemPicker;
    private String filePath = "";

    public int getMaxLength() {
        return maxLength;
    }

    public String getMaxLengthStr() {
        return maxLengthStr;
    }

    public String[] getMimeTypes() {
        return mimeTypes;
    }

    public boolean isUseSystemPicker() {
        return useSystemPicker;
    }

    public String getFilePath() {
        return filePath;
    }

    public static class Builder {
        private final ZFileConfiguration configuration = new ZFileConfiguration();

        /** The selection box style: this stand-in has one, so it is accepted and unused. */
        public Builder a(int boxStyle) {
            return this;
        }

        /** The request code: the selector always uses 4096, so it is accepted and unused. */
        public Builder requestCode(int requestCode) {
            return this;
        }

        public Builder maxLength(int maxLength) {
            configuration.maxLength = maxLength;
            return this;
        }

        public Builder maxLengthStr(String maxLengthStr) {
            configuration.maxLengthStr = maxLengthStr;
            return this;
        }

        public Builder useSystemPicker(boolean useSystemPicker) {
            configuration.useSystemPicker = useSystemPicker;
            return this;
        }

        public ZFileConfiguration build() {
            return configuration;
        }
    }
}
