package com.intellij.database.dialects.postgresbase.model;

import com.intellij.database.model.basic.BasicTableChild;

public interface PgBaseForeignKey extends BasicTableChild {
}
